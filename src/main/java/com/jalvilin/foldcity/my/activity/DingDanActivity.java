/*
 * Shows the user's orders as two ViewPager pages, an AllOrderFragment and a CommentOrderFragment,
 * kept in step with a two-button RadioGroup. initView builds the pager from getFragment, checks
 * the first button and only then registers the check listener. Swiping calls onPageSelected, which
 * checks the matching button. Checking a button calls onCheckedChanged, which moves the pager. The
 * back arrow finishes the activity.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.PagerAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.dingdan.fragment.AllOrderFragment;
import com.jalvilin.foldcity.dingdan.fragment.CommentOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class DingDanActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
                                                          RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_middle)
    TextView tv_title;

    @BindView(R.id.login_vp)
    ViewPager mViewPager;
    @BindView(R.id.login_rg)
    RadioGroup mRadioGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ding_dan;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.我的订单));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getFragment());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * List order fixes the page index: AllOrderFragment is page 0 and CommentOrderFragment page 1,
     * matching the button positions used in onPageSelected.
     */
    private List<Fragment> getFragment() {
        List<Fragment> fragments = new ArrayList<>();
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        CommentOrderFragment commentOrderFragment = new CommentOrderFragment();
        fragments.add(allOrderFragment);
        fragments.add(commentOrderFragment);
        return fragments;
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page positions map to RadioGroup children by index, and any other position leaves the
        // buttons alone; checking a button here fires onCheckedChanged, which sets the pager to
        // the page it already shows.
        switch (position) {
            case 0:
                ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
                break;
            case 1:
                ((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Button ids map to pages, R.id.myshop_day to 0 and R.id.myshop_month to 1; any other id
        // is ignored.
        switch (id) {
            case R.id.myshop_day:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.myshop_month:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

}
