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
import com.jalvilin.foldcity.my.fragment.ScoreSortingFragment;
import com.jalvilin.foldcity.my.fragment.TimeSortingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 评论管理页面
 */

public class MyShopCommentManagementActivity extends BaseActivity implements ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener {

    /**
     * The pager and the radio group mirror each other: page index 0 and 1 match radio children 0
     * and 1.
     */
    @BindView(R.id.login_vp)
    ViewPager mViewPager;

    @BindView(R.id.login_rg)
    RadioGroup mRadioGroup;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_management;
    }

    @Override
    public void initView() {

        tv_middle.setText(getResources().getString(R.string.评论管理));

        //初始化viewPager
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), getFragment());
        // The adapter takes the list from getFragment, so page order follows that list.
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);

        //第一个选中
        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
        // The first button is checked before the listener is attached, so this setup does not call
        // setCurrentItem.
        radioButton.setChecked(true);

        //RadioButton选择监听
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    // 按时间排序和按评分排序两个页面
    private List<Fragment> getFragment() {
        // This order fixes the page indices: 0 is time sorting, 1 is score sorting. onPageSelected
        // and onCheckedChanged both rely on it.
        List<Fragment> list = new ArrayList<>();
        list.add(new TimeSortingFragment());
        list.add(new ScoreSortingFragment());
        return list;
    }

    //viewPager滑动监听
    @Override
    public void onPageSelected(int position) {
        // Keeps the radio group in step with swipes. The check change leads to setCurrentItem on
        // the page already shown, so there is no loop.
        switch (position) {
            case 0:
                ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
                break;
            case 1:
                ((RadioButton) mRadioGroup.getChildAt(1)).setChecked(true);
                break;
            default:
                break;
        }
    }

    //radioGroup选择监听
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            // myshop_day must be radio child 0 and myshop_month child 1, to match the indices used
            // in onPageSelected.
            case R.id.myshop_day:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.myshop_month:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
