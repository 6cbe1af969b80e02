/*
 * Shows a sign-in calendar above a list of integral rules, and lets the user sign in, or make up a
 * sign-in, for a chosen day. initData fetches the rules into the adapter and the sign history into
 * the calendar. initView wires the list and registers the fragment as the calendar's click
 * listener. Tapping a day stores it in selectedDate and enables the button only when that day's
 * doThing is empty. The button posts selectedDate and reloads the history one second after the
 * reply.
 */
package com.calderen.yxsh.ui.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseFragment;
import com.calderen.yxsh.entity.ClenDar;
import com.calderen.yxsh.entity.Comment;
import com.calderen.yxsh.entity.GoldSoreRule;
import com.calderen.yxsh.http.Callback;
import com.calderen.yxsh.http.HttpUtil;
import com.calderen.yxsh.ui.me.adapter.TestAdapter;
import com.calderen.yxsh.ui.me.calendar.ClendarInfo;
import com.calderen.yxsh.ui.me.calendar.ClendarView;
import com.calderen.yxsh.utils.DateUtils;
import com.calderen.yxsh.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SingGoldFragment extends BaseFragment implements ClendarView.CallBackListener {
    private String TAG = SingGoldFragment.class.getName();

    @BindView(R.id.calendar)
    ClendarView calendar;
    @BindView(R.id.tv_singin)
    TextView tvSingin;

    Unbinder unbinder;
    @BindView(R.id.recyclerView_sign)
    RecyclerView recyclerViewSign;


    /**
     * Built in initView over the rules list; the response in initRc appends to it, so the adapter
     * must exist by the time that response arrives.
     */
    TestAdapter adapter;
    List<GoldSoreRule.Rule> rules = new ArrayList<>();

    /**
     * Held as yyyy-MM-dd text. It starts as today in initData and is replaced on every calendar
     * tap, so the button signs today if no day was tapped.
     */
    String selectedDate;//选中的日期


    public static SingGoldFragment newInstance() {
        return new SingGoldFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_sign;
    }


    @Override
    public void initData() {

        Calendar calendarNow = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate=format.format(calendarNow.getTime());

        initRc();
        initClendar();
    }

    private void initRc() {
        // Request headers are set before each post, here and in the other request methods.
        addHttpheader();
        Map<String, Object> map = new HashMap<>();
        map.put("size", 10);
        JSONObject jsonProperty = new JSONObject(map);

        // Posts {"size":10} as the JSON body with no form map. A non-empty rule list is appended
        // to the adapter; an empty one leaves the list unchanged.
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/task/getintegralrule", jsonProperty.toString(), null, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                final GoldSoreRule rule = new Gson().fromJson(response, GoldSoreRule.class);
                if (rule.getData().size() > 0) {
                    adapter.addData(rule.getData());
                }
            }
        });

    }

    private void initClendar() {
        addHttpheader();
        Map<String, String> mapc = new HashMap<>();
        // The form map with key size and value "a" is the payload. The body argument below is
        // null, so mapc is passed only as the map argument.
        mapc.put("size", "a");
        JSONObject jsonPropertyc = new JSONObject(mapc);

        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/task/gethistorysign", null, mapc, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                // unbind sets calendar to null, so a response that arrives after onDestroyView is
                // dropped here instead of touching a released view.
                if (calendar == null) {
                    return;
                }

                final ClenDar dar = new Gson().fromJson(response, ClenDar.class);

                //签到日历
                Calendar calendarNow = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                // Keys are yyyy-MM-dd strings and values are the day markers handed to the
                // calendar.
                Map<String, String> dataMap = new HashMap<>();
                // getYear returns the year minus 1900 and getMonth is zero-based, which is what
                // this Date constructor takes, so this rebuilds today at midnight. It goes in
                // first with an empty marker, so a history entry for today in the loop overwrites
                // it.
                dataMap.put(format.format(new Date(calendarNow.getTime().getYear(), calendarNow.getTime().getMonth(), calendarNow.getTime().getDate())), "");
                // signday is in milliseconds; dividing by 1000 gives the seconds string the
                // DateUtils helpers take, e.g. 86400000 becomes "86400".
                for (ClenDar.ClenData data : dar.getData()) {
                    // A supplement of 0 marks the day 已签 and any other value marks it 已补签. A later
                    // entry for the same day replaces the earlier marker.
                    if (data.getSupplement() == 0) {
                        String year = DateUtils.timeYear(String.valueOf(data.getSignday() / 1000));
                        String m = DateUtils.timeM(String.valueOf(data.getSignday() / 1000));
                        String day = DateUtils.timeDay(String.valueOf(data.getSignday() / 1000));

                        // Subtracting 1900 matches the Date constructor's year offset. m and day
                        // go in unchanged.
                        dataMap.put(format.format(new Date(Integer.valueOf(year) - 1900, Integer.valueOf(m), Integer.valueOf(day))), "已签");
                    } else {
                        String year = DateUtils.timeYear(String.valueOf(data.getSignday() / 1000));
                        String m = DateUtils.timeM(String.valueOf(data.getSignday() / 1000));
                        String day = DateUtils.timeDay(String.valueOf(data.getSignday() / 1000));

                        dataMap.put(format.format(new Date(Integer.valueOf(year) - 1900, Integer.valueOf(m), Integer.valueOf(day))), "已补签");
                    }
                }
                // The map is handed over only after every history entry is in, once per response.
                calendar.setDataMap(dataMap);
            }
        });
    }

    @Override
    public void initView() {
        // The third argument is true here, where SingSoreFragment passes false for the same
        // adapter and rule type.
        adapter = new TestAdapter(R.layout.item_test, rules, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewSign.setLayoutManager(linearLayoutManager);
        recyclerViewSign.setNestedScrollingEnabled(false);
        recyclerViewSign.setAdapter(adapter);

        // Registers this fragment so calendar taps reach callBack.
        calendar.setCallBackListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base view is created; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is what makes calendar null for late history responses. A
        // second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void callBack(Object obj, int statusCode) {
        //日历点击回调
        ClendarInfo info = (ClendarInfo) obj;
        Date date = info.getDate();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate=format.format(date);

        // An empty doThing (null or "") makes the button clickable and blue (#3aa5ff). Any text
        // makes it unclickable and grey (#a9a9a9).
        if (TextUtils.isEmpty(info.getDoThing())) {
            tvSingin.setClickable(true);
            tvSingin.setBackgroundColor(Color.parseColor("#3aa5ff"));
        } else {
            tvSingin.setClickable(false);
            tvSingin.setBackgroundColor(Color.parseColor("#a9a9a9"));
        }
    }

    private void singin(String date) {
        addHttpheader();

        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        JSONObject jsonProperty = new JSONObject(map);

        // The date goes both as the JSON body and as the form map. The reply's message is toasted
        // whatever it says.
        HttpUtil.post(getActivity(), TAG, "https://203.0.113.10:8080/app/task/supplement", jsonProperty.toString(), map, new Callback<String>() {
            @Override
            protected void onResponse2(String response, @Nullable String body) {
                super.onResponse2(response, body);
                ToastUtils.showShort(new Gson().fromJson(response, Comment.class).getMessage());

                // Reloads the sign history one second after the reply so the calendar picks up the
                // new marker. new Handler() attaches to the Looper of the thread running this
                // callback.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        initClendar();
                    }
                };
                // 将runnable添加到消息队列
                handler.postDelayed(runnable, 1000);

            }
        });


    }

    @OnClick(R.id.tv_singin)
    public void onViewClicked() {
        // Signs whichever day was chosen last, or today if none was.
        singin(selectedDate);
    }
}
