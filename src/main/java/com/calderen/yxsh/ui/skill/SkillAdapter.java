/*
 * Binds each ListData post to a row. A row shows the author avatar and name, time and city, title,
 * description, a type label, counts, an optional first image and an optional official badge. The
 * praise and share areas are registered as child click targets, which SkillActivity handles.
 */
package com.calderen.yxsh.ui.skill;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.InfomationIdList;
import com.calderen.yxsh.image.GlideApp;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.utils.PostType;

import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<InfomationIdList.ListData, BaseViewHolder> {


    public SkillAdapter(int layoutResId, @Nullable List<InfomationIdList.ListData> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final InfomationIdList.ListData item) {
        // One options object serves both image loads: it uses the placeholder while loading and on
        // error, and centre crops the image.
        RequestOptions options = new RequestOptions();
        /**认证 布局**/
        TextView tvOffical = helper.getView(R.id.tv_official);
        // The null check lets this adapter work with a row layout that has no badge view; the
        // badge shows only when auditstate is 1.
        if (tvOffical != null) {
            if (item.getAuditstate() == 1) {//已认证
                tvOffical.setVisibility(View.VISIBLE);
            } else {
                tvOffical.setVisibility(View.GONE);
            }
        }
        options.error(R.drawable.placeholder).centerCrop().placeholder(R.drawable.placeholder);
        ImageView ivHead = helper.getView(R.id.iv_yhheadimg);
        ImageView iv_skill_img = helper.getView(R.id.iv_skill_img);
        helper.setText(R.id.tv_send_type, PostType.GetType(item.getSendtype()));

        GlideApp.with(mContext).load(item.getUser().getHeadImg()).apply(options).into(ivHead);

        // Only the first image is shown. Visibility is set in both branches so a recycled row does
        // not keep a previous item's image.
        if (item.getImg().size() > 0) {
            iv_skill_img.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(item.getImg().get(0)).apply(options).into(iv_skill_img);
        } else {
            iv_skill_img.setVisibility(View.GONE);
        }

        // These clicks reach the OnItemChildClickListener that SkillActivity sets.
        helper.addOnClickListener(R.id.rl_zan);
        helper.addOnClickListener(R.id.rl_share);

        helper.setText(R.id.tv_yhname, item.getUser().getNickName());
        // createtime is divided by 1000 before formatting, so 123456789000 becomes "123456789",
        // and the send city follows after three spaces.
        helper.setText(R.id.tv_yhtimeaddress, DateUtils.getStandardDate(String.valueOf(item.getCreatetime() / 1000)) + "   " + item.getSendcity());
        helper.setText(R.id.tv_skill_title, item.getTitle());
        helper.setText(R.id.tv_skill_content, item.getIllustrate());
        // Appending "" turns each count into text, so setText shows the number instead of reading
        // it as a string resource id.
        helper.setText(R.id.tv_commentnum, item.getCommentnum() + "");
        helper.setText(R.id.tv_zannum, item.getPraisenum() + "");
        helper.setText(R.id.tv_sharenum, item.getSharenum() + "");
    }


}
