/*
 * Binds one forecast entry per row. convert writes the date, a "max/min" temperature line and the
 * weather type text, then passes the entry's numeric state to setWeatherImgByType, which sets the
 * row icon as the ImageView background. Rows are recycled, so every path through that switch sets
 * a background. Neither method keeps any state between rows.
 */
package com.calderen.yxsh.ui.location.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderen.yxsh.R;
import com.calderen.yxsh.entity.WeatherEntity;

import java.util.List;

public class WeatherAdapter extends BaseQuickAdapter<WeatherEntity.DataBean.CastBean, BaseViewHolder> {

    /**
     * The row layout is given by the caller and must contain the views item_date, item_wendu,
     * item_type and itme_iv, which convert looks up by id.
     */
    public WeatherAdapter(int layoutResId, @Nullable List<WeatherEntity.DataBean.CastBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherEntity.DataBean.CastBean item) {
        helper.setText(R.id.item_date, item.getDate());
        // The two values are joined with a slash, highest first. For example, a max of 28 and a
        // min of 19 give the text "28/19".
        helper.setText(R.id.item_wendu, item.getMaxwendu() + "/" + item.getMixwendu());
        helper.setText(R.id.item_type, item.getType());
        // The icon view is fetched here because the holder's text setters cannot set a background.
        ImageView imageView = helper.getView(R.id.itme_iv);
        int state = item.getState();
        // The state code alone decides the icon. Nothing else on the entry is read for it.
        setWeatherImgByType(imageView, state);
    }

    /**
     * Maps state codes 1–9 and 11–22 to drawables. Code 10, or any code outside that range, has no
     * icon and clears the background, so a recycled row does not keep the icon it showed before.
     */
    private void setWeatherImgByType(ImageView imageView, int state) {
        switch (state){
            case 1:
                // The icon is set as a background, so the drawable is stretched to the view's
                // bounds rather than scaled like an image source.
                imageView.setBackgroundResource(R.drawable.weather_qin);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.weather_sy);
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.weather_duoyun);
                break;
            case 4:
                imageView.setBackgroundResource(R.drawable.weather_yin);
                break;
            case 5:
                imageView.setBackgroundResource(R.drawable.weather_zy);
                break;
            case 6:
                imageView.setBackgroundResource(R.drawable.weather_lzy);
                break;
            case 7:
                imageView.setBackgroundResource(R.drawable.weather_bb);
                break;
            case 8:
                imageView.setBackgroundResource(R.drawable.weather_xy);
                break;
            case 9:
                imageView.setBackgroundResource(R.drawable.weather_zhongy);
                break;
            case 11:
                imageView.setBackgroundResource(R.drawable.weather_by);
                break;
            case 12:
                imageView.setBackgroundResource(R.drawable.weather_dby);
                break;
            case 13:
                imageView.setBackgroundResource(R.drawable.weather_zx);
                break;
            case 14:
                imageView.setBackgroundResource(R.drawable.weather_xx);
                break;
            case 15:
                imageView.setBackgroundResource(R.drawable.weather_zhongx);
                break;
            case 16:
                imageView.setBackgroundResource(R.drawable.weather_dx);
                break;
            case 17:
                imageView.setBackgroundResource(R.drawable.weather_bx);
                break;
            case 18:
                imageView.setBackgroundResource(R.drawable.weather_wu);
                break;
            case 19:
                imageView.setBackgroundResource(R.drawable.weather_mai);
                break;
            case 20:
                imageView.setBackgroundResource(R.drawable.weather_fc);
                break;
            case 21:
                imageView.setBackgroundResource(R.drawable.weather_yc);
                break;
            case 22:
                imageView.setBackgroundResource(R.drawable.weather_scb);
                break;
            default:
                imageView.setBackgroundResource(0);
                break;
        }
    }
}
