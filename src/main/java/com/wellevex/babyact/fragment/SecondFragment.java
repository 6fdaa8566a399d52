/*
 * Hosts the screen with a title bar, a promotion row, and a horizontal category bar linked to a
 * paging view. onCreateView inflates the layout, looks up the views, attaches listeners, and then
 * fills the page list and title list in matching order. The nav bar and pager follow each other
 * both ways by index. Tapping the promotion row opens InputActInfoActivity.
 */
package com.wellevex.babyact.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.InputActInfoActivity;
import com.wellevex.babyact.adapter.MainFragmentAdapter;
import com.wellevex.babyact.ui.home.fragment.HotSpotFragment;
import com.wellevex.babyact.view.HorizontalNavBar;
import com.wellevex.babyact.view.MainTitle;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends Fragment {

  private MainTitle mTitle;
  private LinearLayout llPromot;
  private HorizontalNavBar mNavBar;
  /**
   * Titles and pages are paired by index, because a title tap passes its index straight to the
   * pager. Both lists must keep the same order and length, nine entries each here.
   */
  private List<String> classfications = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();
  private MainFragmentAdapter mAdapter;
  private ViewPager mPager;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_second, null);
    // This must run before setListener, which dereferences mNavBar, mPager and llPromot.
    findViewById(v);
    setListener();
    mTitle.setTitle("发起活动");

    mAdapter = new MainFragmentAdapter(getFragmentManager(), fragments);

    // Page 0 shows the promotion list; the HotSpotFragment pages fill positions 1 to 8.
    fragments.add(new PromotActivityListFragment());
    fragments.add( new HotSpotFragment());
    fragments.add( new HotSpotFragment());
    fragments.add( new HotSpotFragment());
    fragments.add( new HotSpotFragment());
    fragments.add( new HotSpotFragment());
    fragments.add( new HotSpotFragment());
    fragments.add( new HotSpotFragment());
    fragments.add( new HotSpotFragment());

    mPager.setAdapter(mAdapter);
    classfications.add("附近");
    classfications.add("热门");
    classfications.add("公园");
    classfications.add("博物馆");
    classfications.add("儿童剧场");
    classfications.add("游乐场");
    classfications.add("益智早教");
    classfications.add("公益");
    classfications.add("摄影");
    mNavBar.setTitles(classfications);

    return v;
  }

  private void setListener() {
    // Tapping title i moves the pager to page i.
    mNavBar.setOnTitleClickListener(new HorizontalNavBar.OnTitleClickListener() {
      @Override public void onTitleClick(int index) {
        mPager.setCurrentItem(index);
      }
    });
    mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) { }

      // Swiping to a page moves the nav bar highlight to it, keeping both views on the same index.
      @Override public void onPageSelected(int position) {
        mNavBar.setCurrentItem(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    llPromot.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
          Intent intent = new Intent(getActivity(), InputActInfoActivity.class);
          startActivity(intent);
      }
    });
  }

  private void findViewById(View view) {
    mTitle = (MainTitle) view.findViewById(R.id.main_title);
    llPromot = (LinearLayout) view.findViewById(R.id.ll_promot);
    mPager = (ViewPager) view.findViewById(R.id.pager);
    mNavBar = (HorizontalNavBar) view.findViewById(R.id.hor_nav_bar);
  }
}
