/*
 * Drives the wallet home list. Position 0 is always an SPHomeHeadView. On the old home, each
 * following position is the grid of category position - 1. On the new home, position 1 is the grid
 * of the first category when there is one, and the rest are ModuleViews for mModules. Clicks pass
 * through mListener, which walks up from the clicked view to the enclosing SPHomeGridView, stores
 * its adapter for getGridAdapter, and then calls the listener given to the constructor. setBalance
 * and startMarquee store their value and rebind only the head.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPApplicationBean;
import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.iface.SPIHomePageCommon;
import com.velvilor.wallet.home.manager.SPHomeCatManager;
import com.velvilor.wallet.home.response.SPMAdvertDetailResp;
import com.velvilor.wallet.home.view.SPHomeGridView;
import com.velvilor.wallet.home.view.SPHomeHeadView;
import com.velvilor.wallet.home.view.SPSelectionDoubleAdvertView;

import java.util.List;

/**
 * The wallet home: the head (entries, balance, notice) at position 0, then the grid of each
 * category; the new home has one grid and then its activity modules.
 */
public class SPHomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_GRID = 1;
    private static final int TYPE_MODULE = 2;
    private final Context mContext;
    private final List<SPApplicationBean> mHead;
    private final List<SPCategoryBean> mCategories;
    private final List<SPMAdvertDetailResp> mModules;
    private final boolean mIsNewHomePage;
    private final SPHomeClickListener mListener;
    private final SPHomeClickListener mOuterListener;
    private final String mAppVersion;
    private String mBalance;
    private String mShowType;
    private SPAdvertDetail mMarquee;
    private SPRecyclerGridAdapter mLastGridAdapter;

    public SPHomeRecyclerAdapter(Context context, List<SPApplicationBean> head, List<SPCategoryBean> categories,
                                 List<SPMAdvertDetailResp> modules, boolean isNewHomePage, SPHomeClickListener listener, String appVersion) {
        mContext = context;
        mHead = head;
        mCategories = categories;
        mModules = modules;
        mIsNewHomePage = isNewHomePage;
        mAppVersion = appVersion;
        // The wrapper reads mOuterListener only when a click arrives, which is after the
        // constructor has assigned it.
        mListener = new SPHomeClickListener() {
            @Override
            public void onClick(View view, Object item, String tag, int position, int listPosition) {
                // Climbs the parent chain until a grid is found or a non-View parent ends it;
                // clicks from the head or a module leave mLastGridAdapter unchanged.
                for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v instanceof SPHomeGridView) {
                        mLastGridAdapter = ((SPHomeGridView) v).getAdapter();
                        break;
                    }
                }
                mOuterListener.onClick(view, item, tag, position, listPosition);
            }
        };
        mOuterListener = listener;
    }

    public void setBalance(String balance) {
        mBalance = balance;
        // Rebinds only position 0, so the head picks up the balance without redrawing the grids.
        notifyItemChanged(0);
    }

    public void setShowType(String showType) {
        // No notify here: the value reaches grids the next time they bind.
        mShowType = showType;
    }

    public void startMarquee(SPAdvertDetail detail) {
        mMarquee = detail;
        notifyItemChanged(0);
    }

    /** The grid of the entry tapped last. */
    public SPRecyclerGridAdapter getGridAdapter() {
        return mLastGridAdapter;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // On the new home with categories, position 1 is the one grid and positions from 2 are
        // modules; with no categories, every position from 1 is a module.
        return mIsNewHomePage && (position > 1 || mCategories.isEmpty()) ? TYPE_MODULE : TYPE_GRID;
    }

    @Override
    public int getItemCount() {
        if (mIsNewHomePage) {
            // For example, a new home with 2 categories and 3 modules gives 1 + 1 + 3 = 5 rows,
            // and only the first category is shown; the old home gives 1 + 2 = 3.
            return 1 + (mCategories.isEmpty() ? 0 : 1) + mModules.size();
        }
        return 1 + mCategories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEAD) {
            view = new SPHomeHeadView(mContext, mIsNewHomePage);
        } else if (viewType == TYPE_GRID) {
            view = new SPHomeGridView(mContext, mIsNewHomePage, mAppVersion);
        } else {
            view = new ModuleView(mContext);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (view instanceof SPHomeHeadView) {
            SPHomeHeadView head = (SPHomeHeadView) view;
            // The head's entries are set only when at least three are present; otherwise the head
            // keeps what it had.
            if (mHead.size() >= 3) {
                head.setData(mHead, position, mListener);
            }
            // Balance and notice are applied only once set, so early binds leave the head's
            // defaults.
            if (mBalance != null) {
                head.refreshBalance(mBalance);
            }
            if (mMarquee != null) {
                head.setMarquee(mMarquee);
            }
        } else if (view instanceof SPHomeGridView) {
            ((SPHomeGridView) view).setHomeGrid(mCategories.get(position - 1), mShowType, position > 1, position, mListener);
        } else {
            // Module index skips the head and, when present, the single grid: with categories,
            // position 2 maps to module 0, and without them position 1 does.
            SPMAdvertDetailResp module = mModules.get(position - (mCategories.isEmpty() ? 1 : 2));
            ((ModuleView) view).bind(module, position, mListener);
        }
    }

    /** An activity module of the new home: two adverts side by side. */
    static class ModuleView extends SPSelectionDoubleAdvertView implements SPIHomePageCommon {
        /**
         * Kept so that addButtonShowSucc can report the module and its row.
         */
        private SPMAdvertDetailResp mModule;
        private int mListPosition;

        ModuleView(Context context) {
            super(context);
        }

        void bind(SPMAdvertDetailResp module, int listPosition, SPHomeClickListener listener) {
            mModule = module;
            mListPosition = listPosition;
            // A module without advertDetail is left unbound but still stored.
            if (module.advertDetail != null) {
                setData(module.advertDetail, module.needLogin, listPosition, 0, listener);
            }
        }

        @Override
        public void addButtonShowSucc() {
            if (mModule != null && mModule.advertDetail != null) {
                SPHomeCatManager.moduleShow(mModule, mListPosition);
            }
        }
    }
}
