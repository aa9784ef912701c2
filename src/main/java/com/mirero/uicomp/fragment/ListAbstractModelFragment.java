/*
 * Base fragment for a list backed by a database cursor. It reloads that list in response to status
 * codes carried by ModelResponse objects, and it hosts one child fragment that can be swapped.
 * Subclasses build the view and assign the adapter before onActivityCreated runs.
 * onActivityCreated then creates an AsyncQueryHandler and calls loadData once. loadData
 * implementations call query, and its asynchronous result reaches onQueryComplete, which passes
 * the cursor to the adapter in a way chosen by the query token. handleProviderResponse runs on the
 * UI thread and turns each status into a loading-state hook, a further loadData call, a toast or
 * the empty view, with texts and images taken from an optional ModelResponseResourceHandler.
 */
package com.mirero.uicomp.fragment;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirero.sdk.adapter.ModelCursorAdapter;
import com.mirero.sdk.event.EventBus;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.sdk.model.ModelResponse.ModelResponseResourceHandler;

public abstract class ListAbstractModelFragment<U extends ModelResponse> extends Fragment {
    /**
     * Key under which onSaveInstanceState stores the current child tag and onActivityCreated reads
     * it back.
     */
    private static final String SAVE_INSTANCE_STATE_CHILD_FRAGMENT_TAG = "child_fragment_tag";

    /**
     * A resource id of 0 means "none supplied": when a handler getter returns it, the toast or
     * image change is skipped.
     */
    private static final int INVALID_RESOURCE_ID = 0;

    /**
     * Values passed to OnLoadingStateChanged, which sends each one to one of the overridable
     * loading hooks.
     */
    protected static final int LOADING_STATE_REFRESH = 0;
    protected static final int LOADING_STATE_LOAD_MORE = 1;
    protected static final int LOADING_STATE_FINISH = 2;

    /**
     * Tokens given to AsyncQueryHandler.startQuery; onQueryComplete switches on them to decide how
     * the resulting cursor reaches the adapter.
     */
    protected static final int MODE_REFRESH = 1;
    protected static final int MODE_LOAD_MORE = 2;
    protected static final int MODE_REINITIAL = 3;

    /**
     * Starting value of mCurrentChildFragmentId, so the first switchChildFragment passes this as
     * the "from" id to beginChildFragmentTransaction.
     */
    protected static final int INVALID_FRAGMENT_ID = -1;

    private int mCurrentChildFragmentId = INVALID_FRAGMENT_ID;
    protected Fragment mCurrentChildFragment;
    /**
     * Holds the fully qualified class name of the shown child; it is saved with the instance state
     * and used to find the fragment again.
     */
    private String mCurrentChildFragmentTag;


    /**
     * May be null; every use is guarded, and without it statuses fall back to the empty view or
     * the raw response message.
     */
    protected ModelResponseResourceHandler mResponseResourceHandler;

    protected AsyncQueryHandler mAsyncQueryHandler;

    /**
     * Set up by onCreateEmptyView; any of the three may be null and each is checked before use.
     */
    protected View mEmptyView;
    protected ImageView mEmptyImageView;
    protected TextView mEmptyTextView;


    protected FragmentManager mFragmentManager;

    /**
     * Must be assigned before onActivityCreated, which throws otherwise; query results are
     * delivered into it.
     */
    protected ModelCursorAdapter mCursorAdapterImpl;
    protected int mPageSize;

    protected abstract int getCreateTimeColumnIndex();

    protected abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onCreateEmptyView(LayoutInflater inflater, View view);

    /**
     * Receives the new cursor before it reaches the adapter, for refresh and reinitialize results
     * only, not load-more.
     */
    protected abstract void OnDataReady(Cursor data);

    /**
     * Called once with all flags false at the end of onActivityCreated, and again from
     * handleProviderResponse for several statuses; the first three flags have the same names as
     * query's.
     */
    protected abstract void loadData(boolean update, boolean loadMore, boolean reInitialize, boolean showProgress);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Releases the cursor of an adapter left from an earlier view and drops it, so a fresh
        // adapter must be assigned before onActivityCreated.
        if (mCursorAdapterImpl != null) {
            mCursorAdapterImpl.changeCursor(null);
            mCursorAdapterImpl = null;
        }
        View view = onCreateFragmentView(inflater, container, savedInstanceState);
        // Runs after the fragment view exists, so the empty-view hook can look up its views inside
        // it.
        onCreateEmptyView(inflater, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mCursorAdapterImpl == null) {
            throw new IllegalArgumentException();
        }
        // The child manager must be ready before restoring the child or calling initChildFragment
        // and switchChildFragment.
        mFragmentManager = getChildFragmentManager();
        if (savedInstanceState != null) {
            String childFragmentTag = savedInstanceState.getString(SAVE_INSTANCE_STATE_CHILD_FRAGMENT_TAG);
            // A missing or empty tag means no child was shown, so nothing is looked up here.
            if (!TextUtils.isEmpty(childFragmentTag)) {
                mCurrentChildFragmentTag = childFragmentTag;
                mCurrentChildFragment = mFragmentManager.findFragmentByTag(mCurrentChildFragmentTag);
            }

        }
        // initChildFragment runs only when no child was recovered, so a restored child is not
        // replaced.
        if (mCurrentChildFragment == null) {
            initChildFragment();
        }

        // The handler exists only from here on; query called earlier would find mAsyncQueryHandler
        // null.
        mAsyncQueryHandler = new AsyncQueryHandler(getActivity().getContentResolver()) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                super.onQueryComplete(token, cookie, cursor);
                // Results that arrive after the activity is gone or finishing are not passed to
                // the adapter.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    switch (token) {
                        case MODE_REFRESH:
                            OnDataReady(cursor);
                            mCursorAdapterImpl.changeCursor(cursor);
                            break;
                        case MODE_REINITIAL:
                            OnDataReady(cursor);
                            // Reinitialize first clears the adapter with null before installing
                            // the new cursor, which refresh does not do.
                            mCursorAdapterImpl.changeCursor(null);
                            mCursorAdapterImpl.changeCursor(cursor);
                            break;

                        case MODE_LOAD_MORE:
                            // Only a non-empty cursor is appended with addCursor and announced; an
                            // empty one is closed here because the adapter never receives it; null
                            // is ignored.
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    mCursorAdapterImpl.addCursor(cursor);
                                    mCursorAdapterImpl.notifyDataSetChanged();
                                } else {
                                    cursor.close();
                                }
                            }
                            break;
                    }
                }
            }
        };
        // Initial load, with every flag false.
        loadData(false, false, false, false);
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity becomes the resource handler only if it implements the interface; otherwise
        // the field is cleared, so setResponseResourceHandler must be called after attach for its
        // value to survive.
        if (activity instanceof ModelResponseResourceHandler) {
            mResponseResourceHandler = (ModelResponseResourceHandler) activity;
        } else {
            mResponseResourceHandler = null;
        }
        super.onAttach(activity);
    }

    protected void setResponseResourceHandler(ModelResponseResourceHandler resourceHandler) {
        mResponseResourceHandler = resourceHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the adapter's cursor when the fragment is destroyed.
        if (mCursorAdapterImpl != null) {
            mCursorAdapterImpl.changeCursor(null);
        }
        super.onDestroy();
    }

    protected void query(boolean update, boolean loadMore, boolean reInitialize, Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy) {
        // Needs an attached activity that is not finishing; otherwise the request is only logged.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // update wins over the other flags: it runs ContentResolver.update synchronously with
            // null values and starts no query. reInitialize wins over loadMore, so (false, true,
            // true) starts a MODE_REINITIAL query.
            if (update) {
                getActivity().getContentResolver().update(uri, null, selection, selectionArgs);
            } else if (reInitialize) {
                mAsyncQueryHandler.startQuery(MODE_REINITIAL, null, uri, projection, selection, selectionArgs, orderBy);
            } else {
                mAsyncQueryHandler.startQuery(loadMore ? MODE_LOAD_MORE : MODE_REFRESH, null, uri, projection, selection, selectionArgs, orderBy);
            }
        } else {
            Log.e(ListAbstractModelFragment.class.getSimpleName(), "Illegal state getActivity() == null");
        }
    }

    /**
     * The response is dropped unless an adapter exists and the activity is alive; the work is
     * posted to the UI thread because it touches views.
     */
    public void handleProviderResponse(final U resp) {
        if (mCursorAdapterImpl != null &&
                getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Emptiness is read from the adapter count before any change: 0 rows gives
                    // true.
                    boolean listIsEmpty = (mCursorAdapterImpl.getCount() > 0) ? false : true;
                    switch (resp.getStatus()) {
                        // Reloads with all flags false, the same as the initial load.
                        case -10010:
                            loadData(false, false, false, false);
                            break;
                        // An empty list, or no resource handler, shows the empty view with the
                        // database-IO-error resources; a populated list stays and only the
                        // handler's string is toasted.
                        case -10009:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            if (listIsEmpty || mResponseResourceHandler == null) {
                                handleEmptyView(resp.getStatus());
                            } else {
                                int stringResource = mResponseResourceHandler.getDatabaseIOErrorStringResource();
                                if (stringResource != INVALID_RESOURCE_ID) {
                                    toastNotification(getString(stringResource));
                                }
                            }
                            break;
                        // Clears the adapter if it had rows, then shows the empty view with the
                        // no-data resources.
                        case -10008:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            if (!listIsEmpty) {
                                mCursorAdapterImpl.changeCursor(null);
                            }
                            handleEmptyView(resp.getStatus());
                            break;
                        // Finishes loading and toasts the handler's no-more-data string, if one is
                        // supplied.
                        case -10007:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            if (mResponseResourceHandler != null) {
                                int stringResource = mResponseResourceHandler.getNoMoreDataStringResource();
                                if (stringResource != INVALID_RESOURCE_ID) {
                                    toastNotification(getString(stringResource));
                                }
                            }

                            break;
                        // Finishes, then immediately asks for another load-more with progress
                        // shown.
                        case -10006:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            //pull up again
                            loadData(false, true, false, true);
                            break;
                        // Finishes, then asks for a refresh with progress shown.
                        case -10005:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            loadData(false, false, false, true);
                            break;
                        // Signals the start of a load-more, then calls loadData with both update
                        // and loadMore set.
                        case -10004:
                            OnLoadingStateChanged(LOADING_STATE_LOAD_MORE);
                            loadData(true, true, false, false);
                            break;
                        //below state relate with Refresh action
                        case -10003:
                            //pull down
                            if (mEmptyImageView != null) {
                                // Hides the empty views before refreshing; -10002 below starts the
                                // same refresh without touching them.
                                mEmptyImageView.setVisibility(View.GONE);
                            }
                            if (mEmptyTextView != null) {
                                mEmptyTextView.setVisibility(View.GONE);
                            }
                            if (mEmptyView != null) {
                                mEmptyView.setVisibility(View.GONE);
                            }
                            OnLoadingStateChanged(LOADING_STATE_REFRESH);
                            loadData(true, false, false, false);
                            break;
                        case -10002:
                            OnLoadingStateChanged(LOADING_STATE_REFRESH);
                            loadData(true, false, false, false);
                            break;
                        // Same handling as -10009, but with the network-unavailable resources.
                        case -10001:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            if (listIsEmpty || mResponseResourceHandler == null) {
                                handleEmptyView(resp.getStatus());
                            } else {
                                int stringResource = mResponseResourceHandler.getNetworkUnavailableStringResource();
                                if (stringResource != INVALID_RESOURCE_ID) {
                                    toastNotification(getString(stringResource));
                                }
                            }
                            break;
                        // Status 0 finishes loading and hides every empty view, leaving the
                        // adapter as it is.
                        case 0:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            if (mEmptyImageView != null) {
                                mEmptyImageView.setVisibility(View.GONE);
                            }
                            if (mEmptyTextView != null) {
                                mEmptyTextView.setVisibility(View.GONE);
                            }
                            if (mEmptyView != null) {
                                mEmptyView.setVisibility(View.GONE);
                            }
                            break;
                        // Any other status: an empty list goes to handleAPIError with the status
                        // and message, while a populated list only toasts the raw message.
                        default:
                            OnLoadingStateChanged(LOADING_STATE_FINISH);
                            if (listIsEmpty) {
                                handleAPIError(resp.getStatus(), resp.getMsg());
                            } else {
                                String msg = resp.getMsg();
                                toastNotification(msg);
                            }
                            break;
                    }
                }
            });
        }
    }

    protected void toastNotification(String msg) {
        // Toasts only while the fragment is resumed and the activity is alive, so messages that
        // arrive while paused are lost.
        if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void handleAPIError(final int status, final String msg) {
        // Shows every empty view; the text prefers the handler's API-error string and falls back
        // to msg, and it is toasted when there is no text view.
        if (isAdded()) {
            if (mEmptyImageView != null) {
                mEmptyImageView.setVisibility(View.VISIBLE);
            }
            if (mEmptyTextView != null) {
                mEmptyTextView.setVisibility(View.VISIBLE);
            }
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // With no handler the empty views become visible but keep their previous text and
            // image.
            if (mResponseResourceHandler != null) {
                int stringResource = mResponseResourceHandler.getAPIErrorStringResource();
                int imageResource = mResponseResourceHandler.getAPIErrorImageResource();
                if (mEmptyTextView != null) {
                    mEmptyTextView.setText(stringResource != INVALID_RESOURCE_ID ? getString(stringResource) : msg);
                } else {
                    toastNotification(stringResource != INVALID_RESOURCE_ID ? getString(stringResource) : msg);
                }
                if (mEmptyImageView != null && imageResource != INVALID_RESOURCE_ID) {
                    mEmptyImageView.setImageResource(imageResource);
                }
            }
        }
    }

    protected void handleEmptyView(final int status) {
        // Needs the fragment added and at least one empty view; statuses other than the three
        // listed leave the views untouched.
        if (isAdded() && (mEmptyView != null || mEmptyImageView != null || mEmptyTextView != null)) {
            try {
                switch (status) {
                    case -10001:
                        if (mEmptyImageView != null) {
                            mEmptyImageView.setVisibility(View.VISIBLE);
                        }
                        if (mEmptyTextView != null) {
                            mEmptyTextView.setVisibility(View.VISIBLE);
                        }
                        if (mEmptyView != null) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                        if (mResponseResourceHandler != null) {
                            int stringResource = mResponseResourceHandler.getNetworkUnavailableStringResource();
                            int imageResource = mResponseResourceHandler.getNetworkUnavailableImageResource();
                            // The text view takes the resource id directly; with no text view the
                            // resolved string is toasted instead.
                            if (stringResource != INVALID_RESOURCE_ID) {
                                if (mEmptyTextView != null) {
                                    mEmptyTextView.setText(stringResource);
                                } else {
                                    toastNotification(getString(stringResource));
                                }
                            }
                            if (mEmptyImageView != null && imageResource != INVALID_RESOURCE_ID) {
                                mEmptyImageView.setImageResource(imageResource);
                            }
                        }
                        break;
                    case -10009:
                        if (mEmptyImageView != null) {
                            mEmptyImageView.setVisibility(View.VISIBLE);
                        }
                        if (mEmptyTextView != null) {
                            mEmptyTextView.setVisibility(View.VISIBLE);
                        }
                        if (mEmptyView != null) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                        if (mResponseResourceHandler != null) {
                            int stringResource = mResponseResourceHandler.getDatabaseIOErrorStringResource();
                            int imageResource = mResponseResourceHandler.getDatabaseIOErrorImageResource();
                            if (stringResource != INVALID_RESOURCE_ID) {
                                if (mEmptyTextView != null) {
                                    mEmptyTextView.setText(stringResource);
                                } else {
                                    toastNotification(getString(stringResource));
                                }
                            }
                            if (mEmptyImageView != null && imageResource != INVALID_RESOURCE_ID) {
                                mEmptyImageView.setImageResource(imageResource);
                            }
                        }
                        break;
                    case -10008:
                        if (mEmptyImageView != null) {
                            mEmptyImageView.setVisibility(View.VISIBLE);
                        }
                        if (mEmptyTextView != null) {
                            mEmptyTextView.setVisibility(View.VISIBLE);
                        }
                        if (mEmptyView != null) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                        if (mResponseResourceHandler != null) {
                            int stringResource = mResponseResourceHandler.getNoDataStringResource();
                            int imageResource = mResponseResourceHandler.getNoDataImageResource();
                            if (stringResource != INVALID_RESOURCE_ID) {
                                if (mEmptyTextView != null) {
                                    mEmptyTextView.setText(stringResource);
                                } else {
                                    toastNotification(getString(stringResource));
                                }
                            }
                            if (mEmptyImageView != null && imageResource != INVALID_RESOURCE_ID) {
                                mEmptyImageView.setImageResource(imageResource);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // failures while updating the empty view are ignored
            }
        }

    }

    /**
     * Unknown values match no case and do nothing.
     */
    private void OnLoadingStateChanged(int loadingState) {
        switch (loadingState) {
            case LOADING_STATE_REFRESH:
                loadingRefreshStart();
                break;
            case LOADING_STATE_FINISH:
                loadingFinish();
                break;
            case LOADING_STATE_LOAD_MORE:
                loadingMoreStart();
                break;

        }
    }

    /**
     * These hooks do nothing by default; override them to show or hide progress.
     */
    protected void loadingRefreshStart() {
    }

    protected void loadingFinish() {
    }

    protected void loadingMoreStart() {
    }

    protected boolean isLoading() {
        return false;
    }

    /**
     * Receives the target id and the previous id (INVALID_FRAGMENT_ID on the first switch) so an
     * override can customize the transaction.
     */
    protected FragmentTransaction beginChildFragmentTransaction(int toFragmentId, int fromFragmentId) {
        return mFragmentManager.beginTransaction();
    }

    /**
     * A null class from getChildFragmentClass makes this do nothing. Because the tag is the class
     * name, there is one instance per class, and an existing one is reattached instead of
     * recreated.
     */
    public void switchChildFragment(int fragmentId) {
        Class<? extends Fragment> fragmentClass = getChildFragmentClass(fragmentId);
        if (fragmentClass != null) {
            mCurrentChildFragmentTag = fragmentClass.getName();
            Fragment targetFragment = mFragmentManager.findFragmentByTag(mCurrentChildFragmentTag);

            // The transaction is started before mCurrentChildFragmentId is updated, so the hook
            // still sees the old id.
            FragmentTransaction ft = beginChildFragmentTransaction(fragmentId, mCurrentChildFragmentId);
            mCurrentChildFragmentId = fragmentId;
            if (mCurrentChildFragment != null) {
                ft.detach(mCurrentChildFragment);
            }

            Bundle arguments = getChildFragmentArguments(fragmentId);
            if (targetFragment == null) {
                targetFragment = Fragment.instantiate(getActivity(), fragmentClass.getName());
                targetFragment.setArguments(arguments);
                // A new child goes into the container given by getChildFragmentStubId under the
                // class-name tag.
                ft.replace(getChildFragmentStubId(fragmentId), targetFragment, mCurrentChildFragmentTag);
            } else {
                // New arguments are merged into the existing bundle; if the existing fragment has
                // none, the new ones are not applied.
                Bundle existedArgs = targetFragment.getArguments();
                if (existedArgs != null) {
                    existedArgs.putAll(arguments);
                }
                ft.attach(targetFragment);
            }
            mCurrentChildFragment = targetFragment;
            // commit is applied later by the fragment manager, while mCurrentChildFragment already
            // points at the target.
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tag is null if no child was ever switched in; restoring treats null or empty as "no
        // child".
        outState.putString(SAVE_INSTANCE_STATE_CHILD_FRAGMENT_TAG, mCurrentChildFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        if (mCurrentChildFragment != null && mCurrentChildFragment.isAdded()) {
            // commitAllowingStateLoss is used because this can run after the state has been saved,
            // when a plain commit would throw.
            mFragmentManager.beginTransaction().remove(mCurrentChildFragment).commitAllowingStateLoss();
        }
        // Clearing the field makes the next onActivityCreated restore the child by tag or call
        // initChildFragment.
        mCurrentChildFragment = null;
        super.onDestroyView();
    }

    protected void initChildFragment() {

    }

    /**
     * The default null makes switchChildFragment a no-op; override it together with
     * getChildFragmentStubId and getChildFragmentArguments.
     */
    protected Class<? extends Fragment> getChildFragmentClass(int position) {
        return null;
    }

    protected Bundle getChildFragmentArguments(int fragmentId) {
        return null;
    }

    protected int getChildFragmentStubId(int fragmentId) {
        return INVALID_RESOURCE_ID;
    }
}
