/*
 * Lists the user's saved addresses and lets them add, edit or delete entries. onResume resets the
 * edit label and reloads the list from the server each time, so changes made in AddAddressActivity
 * show up on return. The title's right button toggles an edit mode, keyed by its own text, that
 * sets each item's visible flag; in that mode a tap on a row opens it for editing. The delete
 * button on a row posts a delete and removes the row on success. The adapter and hasData are set
 * only after a load returns at least one address.
 */
package com.calderen.yxsh.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.MyAddress;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.me.adapter.MyAddressAdapter;
import com.calderen.yxsh.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyShippingAddressActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rgihtimg)
    ImageView titleRgihtimg;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.recyclerView_address)
    RecyclerView recyclerViewAddress;
    /**
     * Also used as the request tag, so onDestroy can cancel this screen's requests.
     */
    private String TAG = MyShippingAddressActivity.class.getName();
    MyAddressAdapter adapter;
    /**
     * Becomes true only after a load returns at least one address; it guards the edit toggle,
     * since the adapter is unset until then.
     */
    boolean hasData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipping_address);
        ButterKnife.bind(this);
        titleTitle.setText("常用地址");

        titleRight.setText("编辑");
        titleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_add_address:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
            case R.id.title_right:
                if (hasData) {
                    // The label text itself is the mode: showing "取消" means edit mode is on,
                    // showing "编辑" means it is off.
                    titleRight.setText("编辑".equals(titleRight.getText().toString()) ? "取消" : "编辑");
                    // Sets every address's visible flag to true in edit mode and false otherwise,
                    // then redraws the whole list.
                    for (MyAddress.AddressList address : adapter.getData()) {
                        if ("取消".equals(titleRight.getText().toString())) {
                            address.setVisible(true);
                        } else {
                            address.setVisible(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to "编辑" before reloading, so the screen always comes back out of edit mode.
        titleRight.setText("编辑");
        initData();
    }

    private void initData() {
        HashMap params = new HashMap();
        params.put("region", "12");

        JSONObject reqbody = new JSONObject(params);
        // Called before each post in this class.
        addHttpheader();
        HttpUtil.post(this, TAG
                , "https://203.0.113.10:8080/app/address/getmyaddress", reqbody.toString(), null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);
                        MyAddress address = new Gson().fromJson(response, MyAddress.class);
                        // An empty list leaves hasData and any earlier adapter as they were.
                        if (address.getData().size() > 0) {
                            hasData = true;
                            setUI(address.getData());
                        }

                    }


                    @Override
                    protected void onFinish2(@Nullable String t, @Nullable Exception e) {
                        super.onFinish2(t, e);
                        dismissLoadingProgress();
                    }
                });
    }

    private void setUI(List<MyAddress.AddressList> data) {
        // Each successful load builds a new adapter, so the adapter field always points at the
        // list currently shown.
        adapter = new MyAddressAdapter(R.layout.item_address, data);

        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddress.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_address_delete:
                        // Reads the id from the activity's adapter field at the clicked position
                        // and passes the position on, so the row can be removed once the server
                        // confirms.
                        deleteMyAddress(MyShippingAddressActivity.this.adapter.getData().get(position).getAddressAdministrationId(), position);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps act only in edit mode; otherwise they are ignored.
                if ("取消".equals(titleRight.getText())) {

                    MyAddress.AddressList address = (MyAddress.AddressList) adapter.getData().get(position);
                    Intent intent = new Intent(MyShippingAddressActivity.this, AddAddressActivity.class);
                    // The chosen address goes to the same screen used for adding, under the extra
                    // "address".
                    intent.putExtra("address", address);
                    startActivity(intent);
                }
            }
        });
    }

    private void deleteMyAddress(String addressid, final int position) {
        // The progress indicator shown here is closed in onFinish2 below.
        showLoadingProgress(TAG, "", false, false);
        HashMap params = new HashMap();
        params.put("addressid", addressid);

        JSONObject reqbody = new JSONObject(params);
        addHttpheader();
        HttpUtil.post(this, TAG
                , "https://203.0.113.10:8080/app/address/delectmyaddress", reqbody.toString(), null, new Callback<String>() {
                    @Override
                    protected void onResponse2(String response, @Nullable String body) {
                        super.onResponse2(response, body);
                        Comment comment = new Gson().fromJson(response, Comment.class);
                        // State 1 marks success: the row at the captured position is removed and
                        // the list redrawn. The server's message is shown as a toast in either
                        // case.
                        if (comment.getState() == 1) {
                            adapter.getData().remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtils.showShort(comment.getMessage());
                    }


                    @Override
                    protected void onFinish2(@Nullable String t, @Nullable Exception e) {
                        super.onFinish2(t, e);
                        dismissLoadingProgress();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with TAG, so no callback runs against this destroyed
        // screen.
        HttpUtil.cancel(TAG);
    }
}
