/*
 * Binds each solution card: a rounded cover image, its title, a white rounded card background and
 * a type label. The label's background color is picked by comparing the type name with one fixed
 * literal.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

public class SolutionListAdapter extends BaseQuickAdapter<SolutionBean,BaseViewHolder> {

    public SolutionListAdapter(){
        super(R.layout.item_solution_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolutionBean item) {
        // The cover corners use radius 8, matching the 8f corner radius given to the card
        // background below.
        GlideImageLoader.loadImageWithRadius(mContext,helper.getView(R.id.iv_icon),item.getAdvertImgOss(),8);
        helper.setText(R.id.tv_title,StringUtils.safeString(item.getTitle()));
        BackgroundStyles.applyStyleWithColorRes(mContext,helper.getView(R.id.ll_content),8f,com.telvatia.videosdk.R.color.white);
        
        String typeName = item.getSolutionTypeName();
        helper.setText(R.id.tv_solution_type_name,StringUtils.safeString(typeName));
        // A null type name skips the comparison and takes the else branch, so the label gets the
        // second color, the same as any other name.
        if(typeName!=null&&typeName.equals("训练营")){
            BackgroundStyles.applyStyle(mContext,helper.getView(R.id.tv_solution_type_name),9.5f,"#00C2DE");

        }else {
            BackgroundStyles.applyStyle(mContext,helper.getView(R.id.tv_solution_type_name),9.5f,"#0068DE");
        }

    }
}
