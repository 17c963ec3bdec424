/*
 * Shows the logged-in user's order history as a paged list inside DashboardActivity, requesting
 * one page at a time through OrderHistoryPresenterImpl, which answers through the OrderHistoryView
 * callbacks here. onActivityCreated builds the adapter and scroll listener, then requests the
 * first page; the scroll listener requests the next page when the last row comes into view. The
 * request path and the callbacks share three fields: page tracks the page last requested,
 * mIsLoading blocks overlapping requests, and isEndReached stops paging once a short page arrives.
 * Tapping a row opens OrderHistoryDetailFragment for that order id.
 */
package zenbero.com.zenbero.mvp.order_history.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.helpers.Progress;
import zenbero.com.zenbero.Common.interfaces.OnClickInterface;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.order_history.adapter.OrderHistoryAdapter;
import zenbero.com.zenbero.mvp.order_history.model.OrderHistoryModel;
import zenbero.com.zenbero.mvp.order_history.presenter.OrderHistoryContractor;
import zenbero.com.zenbero.mvp.order_history.presenter.OrderHistoryPresenterImpl;
import zenbero.com.zenbero.mvp.order_history_detail.OrderHistoryDetailFragment;

/**
 * Document   : OrderHistoryFragment
 * Description: {@link OrderHistoryFragment} for display all OrderHistory
 */
@SuppressWarnings("ALL")
public class OrderHistoryFragment extends Fragment implements OrderHistoryContractor.OrderHistoryView {

    @BindView(R.id.recyclerViewOrderHistor)
    RecyclerView recyclerViewOrderHistor;

    /**
     * Holds the latest page as returned by the server, reversed; each success replaces the list
     * rather than appending to it.
     */
    ArrayList<OrderHistoryModel.Datum> arrayListOrderHistory;
    OrderHistoryAdapter orderHistoryAdapter;
    OrderHistoryPresenterImpl orderHistoryPresenterImpl;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout relLaySearch;
    /**
     * Page last requested; it starts at 0 and is incremented before the first call, so page 1 is
     * requested first.
     */
    int page = 0;
    /**
     * mIsLoading is true while a request is in flight and for one second after a success;
     * isEndReached becomes true once a page has 9 or fewer items. Only isSearchClicked gets the
     * explicit false; the others start false as field defaults.
     */
    boolean mIsLoading, isEndReached, isSearchClicked = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be a DashboardActivity and throws
        // ClassCastException otherwise; the dashboard's search bar is hidden while this list is
        // shown.
        relLaySearch = ((DashboardActivity) getActivity()).findViewById(R.id.relLaySearch);
        relLaySearch.setVisibility(View.GONE);
        arrayListOrderHistory = new ArrayList<>();
        orderHistoryPresenterImpl = new OrderHistoryPresenterImpl(getActivity(), this);
        // The adapter must exist before the first response arrives, since onOrderHistorySuccess
        // calls updateData on it.
        manageRecyclerView();
        page = 0;
        // page goes from 0 to 1 inside getPaginationData(false), so page 1 is what this call
        // requests.
        getPaginationData(false);
        Progress.start(getActivity());
    }

    /**
     * isRefresh true re-requests the current page and is used by the retry dialog; false advances
     * to the next page. A page of -1 is reset to 0 before a refresh.
     */
    private void getPaginationData(boolean isRefresh) {
        mIsLoading = true;
        if (isRefresh) {
            if (page == -1) {
                page = 0;
            }
            getAllOrderHistory();
        } else {
            page++;
            getAllOrderHistory();
        }
    }

    @Override
    public void onOrderHistorySuccess(OrderHistoryModel orderHistoryModel) {
        Progress.stop();
        arrayListOrderHistory = orderHistoryModel.getData();
        // Reverse the order of the received list
        if (arrayListOrderHistory != null && arrayListOrderHistory.size() > 0)
            Collections.reverse(arrayListOrderHistory);

        if (arrayListOrderHistory != null) {
            // More than 9 items leaves paging on: a page of 10 items lets scrolling ask for the
            // next one, while 7 items marks the end.
            if (arrayListOrderHistory.size() > 9) {
                isEndReached = false;
            } else {
                isEndReached = true;
            }
            // isSearchClicked is cleared right after the update, so only this one updateData call
            // can see it true.
            orderHistoryAdapter.updateData(arrayListOrderHistory, isSearchClicked);
            isSearchClicked = false;
        }

        // mIsLoading stays true for one second after the list updates, which keeps the scroll
        // listener from firing another request straight away.
        new Handler().postDelayed(new Runnable() { // to stop rapid fast hit of api from onscroll
            @Override
            public void run() {
                mIsLoading = false;
            }
        }, 1000);
    }

    /**
     * A failed page clears mIsLoading and steps page back, so the next scroll asks for it again.
     */
    @Override
    public void onOrderHistoryUnSuccess(String message) {
        Progress.stop();
        mIsLoading = false;
        page--;
        AlertDialogHelper.showMessage(getActivity(), message);
    }

    @Override
    public void onOrderHistoryInternetError() {
        // Unlike the failure path, page and mIsLoading are left as they are, so the retry
        // re-requests the same page and scrolling cannot start another request until a response
        // clears mIsLoading.
        Progress.stop();
        AlertDialogHelper.alertInternetError(getActivity(), onRetryOrderHistory);
    }

    /**
     * The id goes under "order_id", the key OrderHistoryDetailFragment reads in getIntentData, and
     * the detail screen is swapped in through DashboardActivity.replaceFragment.
     */
    public void onClickOrderHistoryItem(int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        OrderHistoryDetailFragment fragment = new OrderHistoryDetailFragment();
        fragment.setArguments(bundle);
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        dashboardActivity.replaceFragment(fragment, "orderHistoryDetailFragment");
    }

    private void manageRecyclerView() {
        orderHistoryAdapter = new OrderHistoryAdapter(getActivity(), arrayListOrderHistory, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewOrderHistor.setLayoutManager(linearLayoutManager);
        recyclerViewOrderHistor.setItemAnimator(new DefaultItemAnimator());
        recyclerViewOrderHistor.setAdapter(orderHistoryAdapter);
        recyclerViewOrderHistor.addOnScrollListener(mRecyclerViewOnScrollListener);
        recyclerViewOrderHistor.setNestedScrollingEnabled(false);
    }

    private RecyclerView.OnScrollListener mRecyclerViewOnScrollListener
            = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The next page is requested when the last loaded row is on screen: with 10 items, 6
            // rows visible and first visible position 4, 6 + 4 >= 10 triggers the load. The
            // position check skips the -1 returned when nothing is laid out, and lists with fewer
            // than 4 items never page.
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
            if (!mIsLoading && !isEndReached && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                if (pastVisiblesItems >= 0 && totalItemCount >= 4) {
                    getPaginationData(false);
                }
            }
        }
    };

    /**
     * A retry from the internet-error dialog refreshes the current page instead of advancing it.
     */
    OnClickInterface onRetryOrderHistory = new OnClickInterface() {
        @Override
        public void onClick() {
            getPaginationData(true);
        }
    };

    public void getAllOrderHistory() {
        orderHistoryPresenterImpl.callOrderHistoryApi(page);
    }
}
