/*
 * Extends ListView with pull-down refresh, load-more at the bottom and an optional empty view that
 * can be tapped to retry. A header, hidden by a negative top padding equal to its measured height,
 * is uncovered by onTouchEvent during a downward drag that starts with the first item showing. The
 * drag moves state through DONE, PULL_TO_REFRESH and RELEASE_TO_REFRESH, and releasing past the
 * threshold enters REFRESHING and calls onRefresh. onScroll stores the first visible index that
 * the touch handler needs, and onScrollStateChanged calls onLoadMore once an upward swipe settles
 * on the last row. The host then calls refreshComplete or loadComplete to collapse the header and
 * clear the loading flag.
 */
package com.wellevex.babyact.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevex.babyact.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <br>类描述:支持上拉加载更多，下拉刷新，空View内容提示
 * 自定义组合控件--上拉下拉刷新，自定义ListView
 *
 */
public class ExListView extends ListView implements AbsListView.OnScrollListener {

    private final static String TAG = "ExListView";

    /**
     * Header states held in state; LOADING, LOADING_MORE and NO_DATA are also the values written
     * to footer_state.
     */
    private final static int RELEASE_TO_REFRESH = 0;
    private final static int PULL_TO_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private final static int LOADING = 4;
    private final static int LOADING_MORE = 5;
    private final static int NO_DATA = 6;

    // 实际的padding的距离与界面上偏移距离的比例
    private final static int RATIO = 2;

    private LayoutInflater inflater;

    private LinearLayout headerView;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private TextView noContentTextView;
    private ImageView arrowImageView;
    private ProgressBar progressBar;
    private ProgressBar bar;
    private TextView loadingContentTextView;
    // 用于保证startY的值在一个完整的touch事件中只被记录一次
    private boolean isRecorded;

    /**
     * Natural header height measured in init; the hidden padding is its negative, and the pull
     * threshold compares half the drag distance against it.
     */
    private int headContentHeight;

    /**
     * Y where the pull began, taken only while the first item is visible; every pull distance is
     * the current Y minus this.
     */
    private int startY;
    /**
     * Y of every ACTION_DOWN, used only to work out the swipe direction stored in isScrollDown.
     */
    private int scrollStartY;
    /**
     * First visible position reported by onScroll; a pull start is only recorded while this is 0.
     */
    private int firstitemIndex;

    /**
     * Header state, starting at REFRESHING from init; ACTION_UP and ACTION_MOVE ignore the gesture
     * while it is REFRESHING or LOADING.
     */
    private int state;

    /**
     * Set on entering RELEASE_TO_REFRESH so that a later drop back to PULL_TO_REFRESH plays
     * reverseAnimation; cleared by that drop and on every ACTION_UP.
     */
    private boolean isBack;

    private ExListViewListener mListener;

    /**
     * Turns the arrow from 0 to -180 degrees on entering RELEASE_TO_REFRESH; reverseAnimation
     * turns it back when the drag falls under the threshold again.
     */
    private RotateAnimation animation;
    private RotateAnimation reverseAnimation;

    private boolean mPullDownEnable = true;
    private boolean mPullUpEnable = true;

    //空View提示相关
    private boolean mShowEmptyView = false;
    private TextView mTxtEmptyHint;
    private ImageView mImgEmptyHint;
    private ProgressBar mProgressBar;

    private boolean mShowFooterView = true;

    /**
     * Footer state, read only by changeFooterViewByState.
     */
    private int footer_state;
    private View footerView;        // footer view
    /**
     * True when the latest move had the finger at or above its press point, so the content is
     * moving toward later rows; both footer branches of onScrollStateChanged require it.
     */
    private boolean isScrollDown = false; // 是否往下滑动

    /**
     * Stops onLoadMore from firing again until loadComplete clears it.
     */
    private boolean isLoading = false;     // 正在加载

    RelativeLayout footerLayout;

    private ImageView img_empty;
    private TextView txt_empty;

    private Context context;

    public ExListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ExListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ExListView(Context context, BaseAdapter adapter) {
        super(context);
        this.context = context;
        init();
    }

    public void setExListViewListener(ExListViewListener l) {
        this.mListener = l;
    }

    /**
     * Uses INVISIBLE, so the footer row keeps its height in the list.
     */
    public void setFooterGone() {
        footerView.setVisibility(View.INVISIBLE);
    }

    public void setFooterDividerGone() {
        footerView.findViewById(R.id.footer_devide).setVisibility(GONE);
    }

    /**
     * Writes the footer's no-content text view, which init starts as GONE.
     */
    public void setFooterText(String data) {
        noContentTextView.setText(data);
    }

    public void removeHeader() {
        removeHeaderView(headerView);
    }

    /**
     * Builds the footer, the header and the arrow animations, then enters REFRESHING, so the
     * header shows its spinner at zero padding until refreshComplete or initComplete is called.
     */
    public void init() {
        inflater = LayoutInflater.from(context);
        headerView = (LinearLayout) inflater.inflate(R.layout.pull_list_head, null);
        footerView = inflater.inflate(R.layout.footer_view, null);

        // isSelectable false keeps the footer row from being clicked as an item; its child views
        // are looked up right after it is inflated.
        addFooterView(footerView, null, false);   // 初始化顺序不能乱
        footerLayout = (RelativeLayout) footerView.findViewById(R.id.footerlayout);
        noContentTextView = (TextView) footerView.findViewById(R.id.no_content);
        noContentTextView.setVisibility(GONE);
        bar = (ProgressBar) footerView.findViewById(R.id.progressBar1);
        loadingContentTextView = (TextView) footerView.findViewById(R.id.loading_content);

        progressBar = (ProgressBar) headerView
                .findViewById(R.id.head_progressBar);
        arrowImageView = (ImageView) headerView
                .findViewById(R.id.head_arrowImageView);
        tipsTextView = (TextView) headerView
                .findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headerView
                .findViewById(R.id.head_lastUpdatedTextView);

        // Fills the last-updated line with the current time before any refresh has run.
        setlastUpdatedTextView();

        // The header has not been laid out yet, so it is measured by hand to learn its natural
        // height.
        measureView(headerView);
        headContentHeight = headerView.getMeasuredHeight();

        // A top padding of minus the full height pushes the header entirely above the list top;
        // pulling shrinks this value.
        headerView
                .setPadding(0, -1 * headContentHeight, 0, 0);

        headerView.invalidate();
        addHeaderView(headerView, null, false);
        //监听scroll滚动
        setOnScrollListener(this);

        // Pivots on the arrow's centre; fillAfter keeps it turned at -180 after the 250 ms run, so
        // it stays flipped while the finger holds it past the threshold.
        animation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(250);
        animation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);

        isRecorded = false;
        //监听scroll滚动
        setOnScrollListener(this);

        // Header starts out showing the refreshing spinner at full height.
        state = REFRESHING;//刷新状态
        changeHeaderViewByState();

        // Footer starts invisible; setShowFooterView(true), which refreshComplete calls, reveals
        // it.
        footerView.setVisibility(INVISIBLE);

    }

    /**
     * 设置空View
     */
    private void setEmptyView() {
        // Adds the empty layout to this list's parent, so the list must already sit in a ViewGroup
        // when setAdapter triggers this; ListView then shows it whenever the adapter is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null);
        mImgEmptyHint = (ImageView) emptyView.findViewById(R.id.img_empty);
        mTxtEmptyHint = (TextView) emptyView.findViewById(R.id.txt_empty_hint);
        mProgressBar = (ProgressBar) emptyView.findViewById(R.id.progress);

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        ((ViewGroup) getParent()).addView(emptyView, lp);
        emptyView.setVisibility(GONE);
        super.setEmptyView(emptyView);

        // With a listener set, tapping the empty view starts a refresh: the header goes to
        // REFRESHING and the hint is swapped for a progress bar until refreshComplete swaps it
        // back.
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRefresh();
                    state = REFRESHING;
                    changeHeaderViewByState();
                    showProgress();
                }
            }
        });
    }

    /**
     * The null checks cover the case where the empty view was never built because
     * setEmptyViewEnable(true) was not called.
     */
    private void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(VISIBLE);
        }
        if (mImgEmptyHint != null) {
            mImgEmptyHint.setVisibility(INVISIBLE);
        }
        if (mTxtEmptyHint != null) {
            mTxtEmptyHint.setVisibility(INVISIBLE);
        }
    }

    private void showEmptyContent() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(INVISIBLE);
        }
        if (mImgEmptyHint != null) {
            mImgEmptyHint.setVisibility(VISIBLE);
        }
        if (mTxtEmptyHint != null) {
            mTxtEmptyHint.setVisibility(VISIBLE);
        }
    }

    /**
     * When false, changeHeaderViewByState returns at once and onTouchEvent skips the padding
     * updates, but the state changes still happen and onRefresh still fires on a release past the
     * threshold.
     */
    public void setPullDownEnable(boolean isPullDownEnable) {
        mPullDownEnable = isPullDownEnable;
    }

    /**
     * Removes the footer, then adds it back only when enabling; any exception from the removal or
     * the add is swallowed. mPullUpEnable also gates onLoadMore.
     */
    public void setPullUpEnable(boolean isPullUpEnable) {
        mPullUpEnable = isPullUpEnable;
        if (footerView != null) {
            try {
                removeFooterView(footerView);
                if (isPullUpEnable) addFooterView(footerView, null, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // In the layout editor preview the ListView attach step is skipped.
        if (!isInEditMode())
            super.onAttachedToWindow();
    }

    /**
     * 当需要自定义空View的时候使用
     *
     * @param adapter
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The empty view is built only if setEmptyViewEnable(true) came first, and every such call
        // inflates another empty view and adds it to the parent.
        if (mShowEmptyView) {
            setEmptyView();
        }
        super.setAdapter(adapter);
    }

    /**
     * @param showEmptyView 使用默认的空view
     */
    public void setEmptyViewEnable(boolean showEmptyView) {
        mShowEmptyView = showEmptyView;
    }

    /**
     * 完成刷新操作，准备此函数在完成数据的更新后调用
     */
    public void refreshComplete() {
        // Collapses the header with its animation, stamps the update time, sets the footer to
        // NO_DATA with isLoading cleared, shows the footer and puts the empty-view hint back.
        state = DONE;
        initComplete();
        changeHeaderViewByState();
        setlastUpdatedTextView();
        loadComplete(false);  //置位，在下拉刷新的时候隐藏footer
        setShowFooterView(true);
        showEmptyContent();
    }

    /**
     * Shows the refreshing header without calling onRefresh, so the caller starts the load itself.
     */
    public void showRefresh() {
        state = REFRESHING;
        changeHeaderViewByState();
    }

    /**
     * 加载更多完成
     */
    public void loadComplete(boolean getData) {
        // For true, footer_state becomes LOADING, a value changeFooterViewByState leaves alone, so
        // the footer views keep their current look. For false, NO_DATA hides the spinner and both
        // texts. Either way isLoading is cleared so the next time the list reaches the bottom,
        // onLoadMore can be called again.
        if (getData) {
            footer_state = LOADING;
            changeFooterViewByState();
        } else {
            footer_state = NO_DATA;
            changeFooterViewByState();
        }
        isLoading = false;
    }

    public void initComplete() {
        state = DONE;
        changeHeaderViewByState();
    }

    /**
     * 是否显示底部FooterView,配置上拉加载更多
     *
     * @param isShowFooterView <br/>
     *                         true 可上拉加载更多(默认)
     *                         <br/>
     *                         false 不显示底部加载View
     */
    public void setShowFooterView(boolean isShowFooterView) {
        mShowFooterView = isShowFooterView;
        if (!isShowFooterView) {
            footerView.setVisibility(INVISIBLE);
        } else {
            footerView.setVisibility(VISIBLE);
        }
    }

    /**
     * True shows the footer's inner layout; false takes it out of layout with GONE while the
     * footer row itself remains.
     */
    public void setFooterViewGone(boolean visible)
    {
        if (visible)
            footerLayout.setVisibility(VISIBLE);
        else
            footerLayout.setVisibility(GONE);
    }

    /**
     * 滑到底部触发加载更多
     *
     * @param view
     * @param scrollState
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts once scrolling stops after a swipe with the finger moving up.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE  //滚动已停止
                && isScrollDown) {  //往下滑动

            // getCount includes the header and footer, so the last index means the footer row is
            // on screen. A first visible position other than 0 requires the rows to overflow one
            // screen, so a short list that fits entirely never triggers load-more.
            if (view.getLastVisiblePosition() == view.getCount() - 1  //滚动条在底部
                    && view.getFirstVisiblePosition() != 0           // 条件判断：一屏显示不完
                    && mPullUpEnable && mListener != null) {
                footer_state = LOADING_MORE;
                changeFooterViewByState();
                // The footer shows its loading look on every bottom stop, but onLoadMore runs only
                // if no load is pending.
                if (!isLoading) {
                    isLoading = true;
                    mListener.onLoadMore();
                }
            }
        } else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL //  scroll并触碰
                && isScrollDown) {

            // A new upward touch-drag sets footer_state to LOADING, which leaves the footer views
            // as they are.
            footer_state = LOADING;
            changeFooterViewByState();
        }
    }

    /**
     * 记录第一个可见项的位置
     *
     * @param view             the listview
     * @param firstVisibleItem the first visible item
     * @param visibleItemCount the visible item count
     * @param totalItemCount   the total item count.
     */

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        firstitemIndex = firstVisibleItem;
    }

    /**
     * 重写Touch事件，进行下拉刷新处理
     *
     * @param event
     * @return
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // scrollStartY is taken on every press; startY only if the list is at its top and
                // no start has been taken yet in this gesture.
                scrollStartY = (int) event.getY();
                if (firstitemIndex == 0 && !isRecorded) {
                    isRecorded = true;
                    startY = (int) event.getY();
                }
                break;

            case MotionEvent.ACTION_UP:
                // On release, a partial pull collapses back to DONE and a pull past the threshold
                // becomes REFRESHING and calls onRefresh; nothing changes while a refresh is
                // already running or in the LOADING state.
                if (state != REFRESHING && state != LOADING) {
                    if (state == PULL_TO_REFRESH) {
                        state = DONE;
                        changeHeaderViewByState();
                    }
                    if (state == RELEASE_TO_REFRESH) {
                        state = REFRESHING;
                        changeHeaderViewByState();

                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                }

                // Clearing isRecorded lets the next gesture record a fresh startY.
                isRecorded = false;
                isBack = false;

                break;

            case MotionEvent.ACTION_MOVE:
                int tempY = (int) event.getY();
                // A finger below its press point counts as pulling down; level or above counts as
                // scrolling down.
                if (tempY > scrollStartY)
                    isScrollDown = false;
                else
                    isScrollDown = true;
                // If the list reaches its top during the drag, startY is taken from this move, so
                // the pull distance counts from here.
                if (!isRecorded && firstitemIndex == 0) {
                    isRecorded = true;
                    startY = tempY;
                }

                if (state != REFRESHING && isRecorded && state != LOADING) {
                    if (state == RELEASE_TO_REFRESH) {
                        // Keeps the list pinned to its top while the header is pulled out.
                        setSelection(0);
                        // With a 60 px header and RATIO 2, a 100 px drag gives 50 < 60 and drops
                        // back to PULL_TO_REFRESH; dragging back to or above startY gives DONE.
                        if (((tempY - startY) / RATIO < headContentHeight)
                                && (tempY - startY) > 0) {//即拉即放状态
                            state = PULL_TO_REFRESH;
                            changeHeaderViewByState();
                        } else if (tempY - startY <= 0) {//上推状态
                            state = DONE;
                            changeHeaderViewByState();
                        }
                    }
                    if (state == PULL_TO_REFRESH) {//下拉状态
                        // The integer halving means a 60 px header needs a drag of at least 120 px
                        // (120 / 2 = 60) to arm the refresh.
                        if ((tempY - startY) / RATIO >= headContentHeight) {//下拉出线时进入放开即刷新状态
                            state = RELEASE_TO_REFRESH;
                            isBack = true;
                            changeHeaderViewByState();
                        } else if (tempY - startY <= 0) {//退回原始状态
                            state = DONE;
                            changeHeaderViewByState();
                        }
                    }

                    // Any downward distance starts a pull; because this runs after the checks
                    // above, the new state gets its padding update later in the same move.
                    if (state == DONE) {//原始状态
                        if (tempY - startY > 0) {
                            state = PULL_TO_REFRESH;
                            changeHeaderViewByState();
                        }
                    }
                    // 更新headView的size
                    if (state == PULL_TO_REFRESH && mPullDownEnable) {
                        // Padding follows half the drag: for a 60 px header and a 40 px drag, the
                        // top is -60 + 20 = -40, so 20 px of header shows.
                        headerView
                                .setPadding(
                                        0,
                                        -1 * headContentHeight
                                                + (tempY - startY)
                                                / RATIO, 0, 0);

                    }

                    // 更新headView的paddingTop
                    if (state == RELEASE_TO_REFRESH && mPullDownEnable) {
                        // Same formula past the threshold, so the padding goes positive and leaves
                        // a gap above the header; a 160 px drag gives 80 - 60 = 20.
                        headerView.setPadding(
                                0,
                                (tempY - startY
                                        )
                                        / RATIO - headContentHeight, 0, 0);
                    }
                }

                break;
            default:
                break;
        }
        // Every event still goes to ListView, so normal scrolling keeps working alongside the pull
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * LOADING_MORE shows the spinner and loading text; NO_DATA hides all three views; any other
     * value, LOADING included, changes nothing.
     */
    private void changeFooterViewByState() {
        switch (footer_state) {
            case LOADING_MORE:
                bar.setVisibility(View.VISIBLE);
                loadingContentTextView.setVisibility(View.VISIBLE);
                noContentTextView.setVisibility(View.GONE);
                break;

            case NO_DATA:
                bar.setVisibility(View.INVISIBLE);
                loadingContentTextView.setVisibility(View.GONE);
                noContentTextView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 此方法可以更新HeaderView的显示样式
     */
    private void changeHeaderViewByState() {
        // With pull-down disabled no header view is changed, including the padding set in
        // REFRESHING and DONE.
        if (!mPullDownEnable) {
            return;
        }
        switch (state) {
            case RELEASE_TO_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);

                arrowImageView.clearAnimation();
                // Any running turn is cleared first, so the flip always starts from the arrow's
                // resting angle.
                arrowImageView.startAnimation(animation);

                tipsTextView.setText(getResources().getString(R.string.release_to_refresh));

                break;

            case PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // 是由RELEASE_To_REFRESH状态转变来的
                if (isBack) {
                    isBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseAnimation);

                    tipsTextView.setText(getResources().getString(R.string.pull_to_refresh));
                } else {
                    tipsTextView.setText(getResources().getString(R.string.pull_to_refresh));
                }
                break;

            case REFRESHING:
                // Zero padding shows the header at full height, with the spinner in place of the
                // arrow.
                headerView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText(getResources().getString(R.string.refreshing));
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;

            case DONE:

                // Animates the padding from the current hidden amount to the full height. From
                // REFRESHING, a padding of 0 gives 0, so a 60 px header slides from 0 to -60. A
                // positive padding also uses its absolute value, so +20 starts at -20, and the
                // value never exceeds the header height.
                int height = headContentHeight > Math
                        .abs(headerView.getPaddingTop()) ? Math
                        .abs(headerView.getPaddingTop()) : headContentHeight;
                ValueAnimator animator = ValueAnimator.ofInt(height,
                        headContentHeight);
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animation.getAnimatedValue();
                        headerView.setPadding(0, -value, 0, 0);
                    }
                });
                animator.start();

                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                // Resets the arrow image ready for the next pull.
                arrowImageView.setImageResource(R.drawable.ic_pulltorefresh_arrow);
                tipsTextView.setText(getResources().getString(R.string.pull_to_refresh));
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A fixed positive layout height is measured EXACTLY; otherwise UNSPECIFIED lets the header
     * report its full natural height without a parent limit.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    // 自定义LastUpdatedTextView显示方法
    private void setlastUpdatedTextView() {
        // kk prints hours from 1 to 24; the fixed Locale.CHINA keeps the output the same on any
        // device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yy-MM-dd kk:mm:ss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String time = dateFormat.format(date);
        lastUpdatedTextView
                .setText(getResources().getString(R.string.updating)
                        + time);
    }

    /**
     * 下拉刷新、上拉加载 接口
     */
    public interface ExListViewListener {
        /**
         * Called on a release past the threshold or a tap on the empty view.
         */
        void onRefresh();

        /**
         * Called when an upward swipe stops on the last row while pull-up is enabled and no load
         * is pending.
         */
        void onLoadMore();
    }

}
