/*
 * Hosts the two order lists in a ViewPager, with a RadioGroup acting as tabs that stays in step
 * with the pager in both directions. initView builds the pager from getFragment, then checks the
 * first button before it registers the checked-change listener. A swipe checks the button at the
 * same index in onPageSelected, and checking a button moves the pager to the page for that
 * button's id.
 */
package com.jalvilin.foldcity.dingdan.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.PagerAdapter;
import com.jalvilin.foldcity.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Profile 我的订单
 */

public class DingDanFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.login_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.login_vp)
    ViewPager mViewPager;

    @Override
    public void initView() {
        // The child fragment manager holds the pages, because they are nested inside this
        // fragment.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager(), getFragment());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // This check happens before setOnCheckedChangeListener, so it does not reach
        // onCheckedChanged.
        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
        radioButton.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Builds new fragment instances on each call: index 0 is the all-orders list and index 1 the
     * comment list, matching the positions used in onPageSelected and onCheckedChanged.
     */
    private List<Fragment> getFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllOrderFragment());
        fragmentList.add(new CommentOrderFragment());
        return fragmentList;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, because getFragment supplies two pages.
        switch (position) {
            case 0:
                RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
                radioButton.setChecked(true);
                break;
            case 1:
                RadioButton radioButton1 = (RadioButton) mRadioGroup.getChildAt(1);
                radioButton1.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ding_dan;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than these two leave the pager where it is.
        switch (checkedId) {
            case R.id.myshop_day:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.myshop_month:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}
