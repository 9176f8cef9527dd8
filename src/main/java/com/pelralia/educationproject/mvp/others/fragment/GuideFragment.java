/*
 * Displays one page of an onboarding guide, chosen by an integer position passed through the
 * fragment arguments. initView reads that position, makes the image view square using the value
 * from StringUtils.getScreenSize, and loads the picture and caption at that index from two
 * resource arrays. The login button is shown only on the page whose index is the last one in the
 * picture array, and its clicks go to GuideFragmentClickListener.
 */
package com.pelralia.educationproject.mvp.others.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class GuideFragment extends BaseFragment {


    /**
     * Page index into both guide arrays; it keeps its initial 0 when no arguments were supplied.
     */
    private int position;

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_guide_layout;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    /**
     * The position is stored in the argument bundle under "position", which the fragment framework
     * keeps when the fragment is recreated, so initView can read it back.
     */
    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        ImageView ivIcon = findViewById(R.id.iv_icon);
        final Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("position", 0);

        }

        ViewGroup.LayoutParams lp = ivIcon.getLayoutParams();
        // Width and height get the same value, so the icon area is always square whatever the
        // layout file declares.
        lp.width = StringUtils.getScreenSize(mContext);
        lp.height = StringUtils.getScreenSize(mContext);
        ivIcon.setLayoutParams(lp);




        loadGuidePicture(ivIcon, position);

        TextView tvInfo = findViewById(com.telvatia.polyvcloudlib.R.id.tv_tips);
        loadGuideText(tvInfo, position);

        common.log.util.LogUtils.d("position===" + position);

        Button btnToLogin = findViewById(R.id.btn_login);

        // Example: with four entries in guidePicArrays, only position 3 shows the button and pages
        // 0 to 2 hide it.
        btnToLogin.setVisibility(getResources().getIntArray(R.array.guidePicArrays).length - 1 == position ? View.VISIBLE : View.GONE);
        btnToLogin.setOnClickListener(new GuideFragmentClickListener(this));

    }

    private void loadGuidePicture(ImageView imageView, int position) {
        TypedArray recommendPicArray = getResources().obtainTypedArray(R.array.guidePicArrays);

        // getResourceId falls back to 0 when the index has no resource, and the TypedArray must be
        // recycled once read.
        imageView.setImageResource(recommendPicArray.getResourceId(position, 0));
        recommendPicArray.recycle();

    }

    private void loadGuideText(TextView textView, int position) {
        String[] desArray = mContext.getResources().getStringArray(R.array.guideStrArrays);
        // A position past the end of the caption array leaves the layout's own text untouched
        // instead of throwing.
        if (position < desArray.length) {
            textView.setText(desArray[position]);
        }
    }



}
