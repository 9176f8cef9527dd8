/*
 * Converts the raw order response string into a result map. The presenter's getErrorResultMessage
 * extracts a status value, and only the exact string "1" yields a map tagged TAG_SUCCESS.
 */
package com.pelralia.educationproject.paper.presenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 将接口返回结果转换为订单结果Map，失败时抛出异常
 *
 */
class ResultMapper implements io.reactivex.functions.Function<String, Map<String, Object>> {
    final ExamPayPresenter presenter;

    ResultMapper(ExamPayPresenter examPayPresenter) {
        presenter = examPayPresenter;
    }

    @Override
    public Map<String, Object> apply(String str) throws Exception {
        Map<String, Object> hashMap = new HashMap();
        String errorResultMessage = presenter.getErrorResultMessage(str);
        // The equals check also handles null, so a response with no status falls through to the
        // failure path.
        if (errorResultMessage != null && errorResultMessage.equals("1")) {
            hashMap.put(ExamPayPresenter.KEY_TAG, ExamPayPresenter.TAG_SUCCESS);
            return hashMap;
        }
        hashMap.put(ExamPayPresenter.KEY_TAG, ExamPayPresenter.TAG_FAIL);
        hashMap.put(ExamPayPresenter.KEY_ERROR, "" + errorResultMessage);
        // Any other value ends the chain with a RuntimeException whose message is that value, so
        // null becomes the text "null". Downstream, the error consumer receives the exception
        // rather than a map.
        throw new RuntimeException("" + errorResultMessage);
    }
}
