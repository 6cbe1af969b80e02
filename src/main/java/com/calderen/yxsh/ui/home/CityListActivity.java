/*
 * Lists a fixed set of cities grouped under pinyin initials, with a side letter bar for jumping to
 * a group and a search box that filters a second list. Both lists use CityAdapter over {name,
 * pinyin} pairs and share one click handler that returns the Chinese name. The current city from
 * the "city" extra can also be picked directly. Every text change reruns search, which refills
 * searchCities in place and toggles the result list and the empty message.
 */
package com.calderen.yxsh.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calderen.yxsh.R;
import com.calderen.yxsh.base.BaseActivity;
import com.calderen.yxsh.widget.LetterListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市选择：按拼音首字母排列，可搜索；选中后以 resultCode 2 返回 nowCity
 */
public class CityListActivity extends BaseActivity {

    /**
     * Each entry is {Chinese name, lowercase pinyin}. Entries must stay grouped by the first
     * pinyin letter, because headers appear where that letter changes and the letter bar jumps to
     * the first match. A city placed outside its group would get a second header and be skipped by
     * the jump.
     */
    private static final String[][] CITIES = {
            {"北京", "beijing"}, {"成都", "chengdu"}, {"重庆", "chongqing"}, {"长沙", "changsha"},
            {"大连", "dalian"}, {"福州", "fuzhou"}, {"广州", "guangzhou"}, {"贵阳", "guiyang"},
            {"杭州", "hangzhou"}, {"合肥", "hefei"}, {"哈尔滨", "haerbin"}, {"济南", "jinan"},
            {"昆明", "kunming"}, {"兰州", "lanzhou"}, {"南京", "nanjing"}, {"南昌", "nanchang"},
            {"南宁", "nanning"}, {"青岛", "qingdao"}, {"上海", "shanghai"}, {"深圳", "shenzhen"},
            {"沈阳", "shenyang"}, {"苏州", "suzhou"}, {"天津", "tianjin"}, {"太原", "taiyuan"},
            {"武汉", "wuhan"}, {"无锡", "wuxi"}, {"厦门", "xiamen"}, {"西安", "xian"},
            {"银川", "yinchuan"}, {"郑州", "zhengzhou"}};

    @BindView(R.id.iv_search_ack)
    ImageView ivSearchAck;
    @BindView(R.id.total_city_lv)
    ListView totalCityLv;
    @BindView(R.id.total_city_letters_lv)
    LetterListView lettersLv;
    @BindView(R.id.search_city_lv)
    ListView searchCityLv;
    @BindView(R.id.no_search_result_tv)
    TextView noSearchDataTv;
    @BindView(R.id.et_search)
    EditText searchContentEt;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;

    private List<String[]> allCities = new ArrayList<>();
    private List<String[]> searchCities = new ArrayList<>();
    private CityAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        ButterKnife.bind(this);
        // Copied into a list so that the adapter and the letter jump read the same entries.
        allCities.addAll(Arrays.asList(CITIES));

        final String city = getIntent().getStringExtra("city");
        TextView nowCity = findViewById(R.id.tv_now_city);
        // With no city extra, the label shows only its prefix text and tapping it does nothing.
        nowCity.setText(getString(R.string.city_now) + (city == null ? "" : city));
        nowCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(city)) {
                    backWithCity(city);
                }
            }
        });

        // Works for both lists because each adapter returns the String[] pair; element 0 is the
        // name sent back.
        AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                backWithCity(((String[]) parent.getItemAtPosition(position))[0]);
            }
        };
        totalCityLv.setAdapter(new CityAdapter(allCities, true));
        totalCityLv.setOnItemClickListener(itemClick);
        // The adapter holds searchCities itself, so search can clear and refill it and then just
        // notify.
        searchAdapter = new CityAdapter(searchCities, false);
        searchCityLv.setAdapter(searchAdapter);
        searchCityLv.setOnItemClickListener(itemClick);

        lettersLv.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Jumps to the first city whose pinyin starts with the touched letter; for
                // example, touching K selects kunming at index 12. A letter with no city leaves
                // the list where it is.
                for (int i = 0; i < allCities.size(); i++) {
                    if (letterOf(allCities.get(i)).equalsIgnoreCase(letter)) {
                        totalCityLv.setSelection(i);
                        return;
                    }
                }
            }
        });

        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lowercased so that pinyin matches regardless of case; Chinese text
                // is unaffected.
                search(s.toString().trim().toLowerCase());
            }
        });
    }

    private void search(String key) {
        searchCities.clear();
        for (String[] city : allCities) {
            // Matches a Chinese substring or a pinyin prefix. For example, "sh" finds shanghai,
            // shenzhen and shenyang but not suzhou, while "州" finds every name containing it.
            if (!key.isEmpty() && (city[0].contains(key) || city[1].startsWith(key))) {
                searchCities.add(city);
            }
        }
        searchAdapter.notifyDataSetChanged();
        // An empty key hides both the result list and the no-result message; a non-empty key shows
        // exactly one of them.
        searchCityLv.setVisibility(!key.isEmpty() && !searchCities.isEmpty() ? View.VISIBLE : View.GONE);
        noSearchDataTv.setVisibility(!key.isEmpty() && searchCities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String letterOf(String[] city) {
        // The header letter is the upper-cased first pinyin character, so chongqing gives C.
        return city[1].substring(0, 1).toUpperCase();
    }

    private void backWithCity(String city) {
        setResult(2, new Intent().putExtra("nowCity", city));
        finish();
    }

    @OnClick(R.id.iv_search_ack)
    public void onViewClicked() {
        finish();
    }

    private class CityAdapter extends BaseAdapter {
        private List<String[]> cities;
        private boolean showLetter;

        CityAdapter(List<String[]> cities, boolean showLetter) {
            this.cities = cities;
            this.showLetter = showLetter;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_city_list, parent, false);
            }
            String letter = letterOf(cities.get(position));
            // A header shows on the first row of each letter group. For example, chengdu at
            // position 1 follows beijing (B), so it shows C, while chongqing at position 2 shares
            // C and shows none.
            boolean first = position == 0 || !letter.equals(letterOf(cities.get(position - 1)));
            TextView tvLetter = convertView.findViewById(R.id.tv_city_letter);
            tvLetter.setText(letter);
            // Visibility is set on every bind because convertView may be a recycled row that last
            // showed a header. The search list never shows headers.
            tvLetter.setVisibility(showLetter && first ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(cities.get(position)[0]);
            return convertView;
        }
    }
}
