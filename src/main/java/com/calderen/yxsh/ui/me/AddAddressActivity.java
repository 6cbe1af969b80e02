/*
 * Creates or edits a shipping address. onCreate picks the mode from the serializable "address"
 * extra: null means a new address, and otherwise the form is prefilled from it. The save button
 * checks that a name and a phone are present. save() then posts the five trimmed fields as JSON to
 * the add or edit endpoint and handles the response.
 */
package com.calderen.yxsh.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.MyAddress;
import com.calderen.yxsh.http.ApiConstants;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R.id.et_address_province)
    EditText etAddressProvince;
    @BindView(R.id.et_address_city)
    EditText etAddressCity;
    @BindView(R.id.et_address_county)
    EditText etAddressCounty;

    private String TAG = AddAddressActivity.class.getName();
    /**
     * Null in add mode. In edit mode it supplies the prefilled values and the id sent with the
     * update.
     */
    MyAddress.AddressList address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        address = (MyAddress.AddressList) getIntent().getSerializableExtra("address");
        // The title here and the endpoint in save() both follow this same null check, so the
        // screen and the request agree on the mode.
        titleTitle.setText(address == null ? "添加地址" : "编辑地址");
        titleRight.setText("保存");
        titleRight.setVisibility(View.VISIBLE);
        if (address != null) {
            etAddressName.setText(address.getContactsName());
            etAddressPhone.setText(address.getTel());
            etAddressProvince.setText(address.getProvince());
            etAddressCity.setText(address.getCityLevel());
            etAddressCounty.setText(address.getCounty());
        }
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Only name and phone are required; province, city and county may be empty and are
                // sent as empty strings. The check uses the untrimmed text, so a name of only
                // spaces passes here and is sent as an empty string after the trim in save().
                if (TextUtils.isEmpty(etAddressName.getText()) || TextUtils.isEmpty(etAddressPhone.getText())) {
                    ToastUtils.showShort("请输入联系人和电话");
                } else {
                    save();
                }
                break;
        }
    }

    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("contactsName", etAddressName.getText().toString().trim());
        map.put("tel", etAddressPhone.getText().toString().trim());
        map.put("province", etAddressProvince.getText().toString().trim());
        map.put("cityLevel", etAddressCity.getText().toString().trim());
        map.put("county", etAddressCounty.getText().toString().trim());
        if (address != null) {
            // Only edit requests carry addressid, taken from the address passed in through the
            // intent.
            map.put("addressid", address.getAddressAdministrationId());
        }
        addHttpheader();
        HttpUtil.post(this, TAG, address == null ? ApiConstants.AddNewAShippingddress : ApiConstants.EditMyAddres,
                new JSONObject(map).toString(), null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);
                        // The body is parsed as a Comment, and state 1 counts as success and
                        // closes the screen. The server's message is shown on both success and
                        // failure. A body that Gson cannot parse as JSON makes fromJson throw
                        // here.
                        Comment comment = new Gson().fromJson(response, Comment.class);
                        if (comment.getState() == 1) {
                            finish();
                        }
                        ToastUtils.showShort(comment.getMessage());
                    }
                });
    }
}
