/*
 * Switches which of a fixed set of tab fragments is visible inside one container view, using a
 * single transaction per switch that hides the previous tab and shows or adds the new one under
 * the tag "common_tab_" plus its index. Fragments are kept in an array and, when a slot is empty,
 * are looked up in the FragmentManager by that tag or else built through FragmentCreateListener.
 * Hidden tabs are capped at STARTED and the shown tab is raised to RESUMED, so the tabs hidden
 * here do not stay resumed.
 */
package com.talnovex.common.weight;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.talnovex.common.base.SetSubPageIndex2;
import com.talnovex.common.log.WHHLog;

import java.util.List;

public class FragmentChangeManager {
    public static final String TAG = "FragmentChangeManager";
    private FragmentManager mFragmentManager;
    /**
     * One slot per tab index, sized to fragmentNum; a null slot means the fragment has not yet
     * been found or created, and an index outside 0 to fragmentNum-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private Fragment[] mTabFragments;
    private int mContainerViewId;
    /** 当前显示的fragment下标 */
    private int mCurrentTab = -1;
    private FragmentCreateListener mFragmentCreateListener;
    /**
     * fragmentNum fixes the valid index range for every later call; with a null listener, only
     * tabs already held by the FragmentManager under their tag can be shown.
     */
    public FragmentChangeManager(FragmentManager fragmentManager, int contentId, int fragmentNum,  FragmentCreateListener fragmentCreateListener) {
        this.mFragmentManager = fragmentManager;
        this.mContainerViewId = contentId;
        mTabFragments = new Fragment[fragmentNum];
        mFragmentCreateListener = fragmentCreateListener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * 切换frament，基于底部tab的idx
     * @param index 底部tab的idx
     */
    public void setFragments(int index){
        // The current tab is passed as the one to hide; before the first successful switch it is
        // -1, which makes showFragment hide every tagged tab instead.
        showFragment(index, mCurrentTab);
    }
    /**
     * 切换frament，基于底部tab的idx
     * @param index 下标
     * @param subPageIndex 子页的下标
     */
    public void setFragmentWithSub(int index, int subPageIndex){
        // The switch runs first so that mTabFragments[index] is filled in before the sub-page is
        // set; a negative subPageIndex leaves the sub-page unchanged.
        setFragments(index);
        if (subPageIndex >= 0) {
            if (mTabFragments[index] instanceof SetSubPageIndex2) {
                ((SetSubPageIndex2) mTabFragments[index]).setSubPageIndex(subPageIndex, 0);
            }
        }
    }

    /**
     * 切换Fragment
     *
     * @param currentIndex 需要显示的Fragment的索引
     * @param lastIndex    需要隐藏的上一个Fragment的索引
     */
    private void showFragment(int currentIndex, int lastIndex) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (lastIndex >= 0) {
            WHHLog.i(TAG, "lastIndexcommon_tab_" + lastIndex);
            Fragment lastFragment = mTabFragments[lastIndex];
            if (lastFragment != null) {
                WHHLog.i(TAG, "hide lastFragment common_tab_" + lastIndex + lastFragment);
                fragmentTransaction.hide(lastFragment);
                // STARTED 用来隐藏fragment
                fragmentTransaction.setMaxLifecycle(lastFragment, Lifecycle.State.STARTED);
            } else {
                // The slot can be empty while the FragmentManager still holds a fragment under
                // this tag, for example one it restored; caching it here lets it be hidden and
                // reused.
                Fragment suppFragment = mFragmentManager.findFragmentByTag("common_tab_" + lastIndex);
                if (suppFragment != null) {
                    WHHLog.i(TAG, "hide suppFragment common_tab_" + lastIndex);
                    mTabFragments[lastIndex] = suppFragment;
                    fragmentTransaction.hide(suppFragment);
                    fragmentTransaction.setMaxLifecycle(suppFragment, Lifecycle.State.STARTED);
                }
            }
        } else {
            // With no previous tab, every added fragment whose tag starts with "common_tab_",
            // except the target tab, is hidden; fragments with other tags are left as they are.
            List<Fragment> allFragments = mFragmentManager.getFragments();
            for (int i = 0; i < allFragments.size(); i++) {
                if(!("common_tab_" + currentIndex).equals(allFragments.get(i).getTag())) {
                    Fragment fragment = allFragments.get(i);
                    if(fragment.isAdded()) {
                        WHHLog.i(TAG, "lastIndex-1 先隐藏已知tag的Fragment  isAdded="+i);
                        String tag = fragment.getTag();
                        if (tag != null && tag.startsWith("common_tab_")) {
                            WHHLog.i(TAG, "lastIndex-1 先隐藏所有 Fragment  common_tab_" + i);
                            fragmentTransaction.hide(fragment);
                            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                        }
                    }
                }
            }
        }
        // Lookup order is the cached slot, then the tag in the FragmentManager, then the listener.
        Fragment currentFragment = mTabFragments[currentIndex];
        if (currentFragment == null) {
            currentFragment = mFragmentManager.findFragmentByTag("common_tab_" + currentIndex);
            if (currentFragment != null) {
                WHHLog.i(TAG, "findFragmentByTag找到了 common_tab_" + currentIndex);
                mTabFragments[currentIndex] = currentFragment;
            } else {
                WHHLog.i(TAG, "findFragmentByTag没找到，create去新建common_tab_" + currentIndex);
                currentFragment = createPositionFragment(currentIndex, mTabFragments.length);
            }
        }

        // If nothing was found or created, any hides still commit and mCurrentTab keeps its old
        // value.
        if(currentFragment == null){
            WHHLog.w(TAG, "没有对应页面currentIndex="+currentIndex);
        } else {
            // Runs queued transactions first, so isAdded reflects adds committed asynchronously by
            // earlier switches.
            mFragmentManager.executePendingTransactions();
            if (currentFragment.isAdded()) {
                WHHLog.i(TAG, "show 已经isAdded" + currentIndex);
                fragmentTransaction.show(currentFragment);
                // RESUMED 显示fragment
                fragmentTransaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED);

            } else {
                WHHLog.i(TAG, "add 页面common_tab_" + currentIndex);
                // A newly added fragment gets no setMaxLifecycle cap, so it follows the host's
                // lifecycle.
                fragmentTransaction.add(mContainerViewId, currentFragment, "common_tab_" + currentIndex);
            }
            mTabFragments[currentIndex] = currentFragment;
            mCurrentTab = currentIndex;
        }
        // Allowing state loss lets a switch commit even after the host has saved its state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns null without a listener, which showFragment logs as a missing page.
     */
    private Fragment createPositionFragment(int position, int fragmentNum){
        if(mFragmentCreateListener != null) {
            return mFragmentCreateListener.createPositionFragment(position, fragmentNum);
        }
        return null;
    }

}
