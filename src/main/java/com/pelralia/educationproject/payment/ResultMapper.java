/*
 * Converts a raw server reply into a result map for the pay chain, using the presenter's
 * getErrorResultMessage to read its status.
 */
package com.pelralia.educationproject.payment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

class ResultMapper implements Function<String, Map<String, Object>>
{
    final PayPresenter presenter;

    ResultMapper(PayPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public Map<String, Object> apply(String s) throws Exception
    {
        String msg = presenter.getErrorResultMessage(s);
        Map<String, Object> map = new HashMap<>();
        // Only the exact message "1" counts as success, giving a map with KEY_TAG set to
        // TAG_SUCCESS. Any other message, for example "0" or null, throws a RuntimeException with
        // message "0" or "null", and the stream takes its error path.
        if (msg != null && msg.equals("1"))
        {
            //联网获取到数据成功
            map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS);
            return map;
        }
        else
        {
            //失败，流直接结束
            map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_FAIL);
            //msg == null没有返回错误信息
            map.put(PayPresenter.KEY_ERROR, msg + "");
            throw new RuntimeException(msg + "");
        }
    }
}
