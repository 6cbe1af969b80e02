/*
 * Renders the header of a single post inside AllPostDetActivity's list. It fetches details for the
 * id in its arguments, then fills in the title, author avatar and name, time and city, like count,
 * collection and follow state, and the post's item list in a non-scrolling nested RecyclerView.
 * Taps toggle collection, praise or follow through separate POST requests, each updating only its
 * own widget from the server's returned data value. infoId and userid come from the details
 * response, so praise and follow taps rely on it having arrived, while collection uses mParam1
 * from the arguments. All requests use TAG so that onDestroyView can cancel them as it unbinds the
 * views.
 */
package com.calderen.yxsh.ui.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.AllDetList;
import com.calderen.yxsh.entity.Follow;
import com.calderen.yxsh.entity.UserEntity;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.video.adapter.DetTypedapter;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.utils.ToastUtils;
import com.calderen.yxsh.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPostFragment extends BaseFragment {
    /**
     * Key written by newInstance. initview reads "id" first and falls back to this key.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Post id, sent by the details request and the collection toggle.
     */
    private String mParam1;
    /**
     * Author id from the details response and the target of the follow request. It is null until
     * details arrive.
     */
    private String userid;
    /**
     * informationId from the details response, sent as praiseid by the praise toggle.
     */
    private String infoId;

    @BindView(R.id.tv_det_title)
    TextView tvDetTitle;
    @BindView(R.id.iv_det_img)
    CircleImageView ivDetImg;
    @BindView(R.id.tv_det_name)
    TextView tvDetName;
    @BindView(R.id.tv_det_address)
    TextView tvDetAddress;
    @BindView(R.id.tv_det_attention)
    TextView tvDetIsattention;
    @BindView(R.id.rc_commment)
    RecyclerView rcCommment;
    @BindView(R.id.tv_det_islike)
    RelativeLayout tvDetIslike;
    @BindView(R.id.tv_det_zannum)
    RelativeLayout tvDetZannum;
    @BindView(R.id.iv_islike)
    ImageView ivIslike;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;


    Unbinder unbinder;

    private String TAG = AllPostFragment.class.getName();


    /**
     * Like count from the last details response.
     */
    int praiseNum = 0;


    public AllPostFragment() {
        // Required empty public constructor
    }


    public static AllPostFragment newInstance(String param1) {
        AllPostFragment fragment = new AllPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_allpostdet;
    }

    @Override
    public void initData() {
        if (!isHidden()) {

        }
    }

    @Override
    public void initView() {

    }

    /**
     * The view returned by super.onCreateView is bound before initview runs, because the details
     * callback writes to the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        initview(savedInstanceState, view);

        return view;
    }

    private void initview(Bundle savedInstanceState, View view) {

        if (getArguments() != null) {
            // Arguments {"id":"42"} give "42". With only ARG_PARAM1 set, that value is used, and
            // with neither set the result is null.
            mParam1 = getArguments().getString("id", getArguments().getString(ARG_PARAM1));
        }
        // Details are requested only when the fragment is not hidden.
        if (!isHidden()) {
            getDetList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field and detaches the click listeners. Cancelling TAG then
        // stops pending requests whose callbacks write to those fields.
        unbinder.unbind();
        HttpUtil.cancel(TAG);
    }

    @OnClick({R.id.tv_det_islike, R.id.tv_det_zannum, R.id.tv_det_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_det_islike:
                // Toggles collection for the post id from the arguments.
                addCancelZan(mParam1, view);
                break;
            case R.id.tv_det_zannum:
                // Parses the displayed count as the base for the new one, for example "12" gives
                // 12. Non-numeric text would throw NumberFormatException.
                addCancelZan(infoId, Integer.parseInt(tvZanNum.getText().toString()), view);
                break;
            case R.id.tv_det_attention:
                // Stays null if the details have not loaded yet.
                addCancelFollow(userid);
                break;

        }
    }

    /**
     * Posts the post id, and on response fills every header widget and builds the item list. Apart
     * from the follow label, the widgets are used without null checks.
     */
    private void getDetList() {

        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("informationId", mParam1);

        JSONObject jsonObject = new JSONObject(hashMap);
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/information/getdetails", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                AllDetList allDetList = gson.fromJson(response, AllDetList.class);
                UserEntity user = allDetList.getData().getUser();
                userid = user.getUserId();
                // Follow type 0 selects the not-followed label, and any other value selects the
                // followed one, matching addCancelFollow.
                if (user.getFollowtype() == 0) {
                    if (tvDetIsattention != null) {
                        tvDetIsattention.setText("＋关注");

                    }
                } else {
                    if (tvDetIsattention != null) {
                        tvDetIsattention.setText("已关注");

                    }
                }


                List<AllDetList.AllDetListBean.ListBean> alllist = allDetList.getData().getList();

                AllDetList.AllDetListBean.MyInformationBean myInformation = allDetList.getData().getMyInformation();
                infoId = myInformation.getInformationId();
                tvDetTitle.setText(myInformation.getTitle());

                // Collection type 0 shows det_like and any other value shows det_islike, the same
                // mapping addCancelZan applies to its response.
                if (myInformation.getCollectiontype() == 0) {
                    ivIslike.setBackgroundResource(R.drawable.det_like);
                } else {
                    ivIslike.setBackgroundResource(R.drawable.det_islike);
                }


                RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                Glide.with(getActivity()).load(user.getHeadImg()).apply(options).into(ivDetImg);
                tvDetName.setText(user.getNickName());

                // The create time is divided by 1000 and turned into a string before DateUtils
                // formats it. The city is then appended after two spaces.
                String standardDate = DateUtils.getStandardDate(String.valueOf(myInformation.getCreateTime() / 1000));
                tvDetAddress.setText(standardDate + "  " + myInformation.getSendCity());

                tvZanNum.setText(myInformation.getPraiseNum() + "");

                // Records the count that is displayed in tvZanNum.
                praiseNum = myInformation.getPraiseNum();

                DetTypedapter detTypedapter = new DetTypedapter(alllist, getActivity());
                // Vertical and nested scrolling are disabled so the item list lays out fully
                // inside the host row and the outer list does the scrolling.
                rcCommment.setLayoutManager(new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });


                rcCommment.setNestedScrollingEnabled(false);
                rcCommment.setAdapter(detTypedapter);
                detTypedapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            }
        });

    }

    /**
     * Disables the tapped view until onFinish2 re-enables it, so repeat taps cannot send
     * overlapping toggles. A response data of 0 shows det_like, and anything else shows
     * det_islike.
     */
    private void addCancelZan(String informationid, View view) {
        view.setClickable(false);
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("informationid", informationid);

        JSONObject jsonObject = new JSONObject(hashMap);
        addHttpheader();
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/information/addordeletecollection", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                Follow follow = gson.fromJson(response, Follow.class);
                if (follow.getData() == 0) {
                    ivIslike.setBackgroundResource(R.drawable.det_like);

                } else {
                    ivIslike.setBackgroundResource(R.drawable.det_islike);
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {

                super.onFinish2(response, e);

                view.setClickable(true);
            }
        });
    }

    /**
     * Uses the same disable-until-finish guard as the collection toggle. The parameter praiseNum
     * shadows the field and is the count displayed at the time of the tap. For example, with "12"
     * shown, data 1 shows 13; the next tap reads 13, and data 0 shows 12.
     */
    private void addCancelZan(String praiseid, int praiseNum, View view) {
        view.setClickable(false);
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("praiseid", praiseid);

        JSONObject jsonObject = new JSONObject(hashMap);
        addHttpheader();
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/information/addordeletepraise", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                Gson gson = new Gson();
                Follow follow = gson.fromJson(response, Follow.class);
                if (follow.getData() == 0) {
                    tvZanNum.setText(+(praiseNum - 1) + "");

                } else {

                    tvZanNum.setText(+(praiseNum + 1) + "");
                }
            }

            @Override
            protected void onFinish2(@Nullable String response, @Nullable Exception e) {

                super.onFinish2(response, e);

                view.setClickable(true);
            }
        });
    }


    /**
     * 关注
     */
    private void addCancelFollow(String followuserid) {

        // Checks state with org.json before parsing. On state 1, data 0 sets the not-followed
        // label and any other value sets the followed label, and any other state toasts the
        // server's message. A JSONException is only printed, and unlike the toggles this request
        // does not disable the tapped view.
        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("followuserid", followuserid);

        JSONObject jsonObject = new JSONObject(hashMap);
        addHttpheader();
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/information/addfollow", jsonObject.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                try {
                    JSONObject object = new JSONObject(response);
                    int state = object.getInt("state");
                    if (state == 1) {
                        Gson gson = new Gson();
                        Follow follow = gson.fromJson(response, Follow.class);
                        if (follow.getData() == 0) {
                            tvDetIsattention.setText("＋关注");
                        } else {
                            tvDetIsattention.setText("已关注");
                        }
                    } else {
                        ToastUtils.showShort(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
