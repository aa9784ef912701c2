/*
 * An abstract base fragment that loads one detail record through a ContentResolver and shows
 * either that data or an empty/error view, and can host one swappable child fragment. onCreateView
 * builds the subclass content and empty view, then creates the AsyncQueryHandler.
 * onActivityCreated then calls loadData, which subclasses route to query. query either sends a
 * provider update or starts an async read, and a non-empty cursor from that read is stored and
 * handed to OnDataReady. handleProviderResponse maps a response status, on the UI thread, to a
 * reload, an empty-view state or an API error. switchChildFragment swaps children by class-name
 * tag, and that tag is kept across instance-state saves.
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

import com.mirero.sdk.event.EventBus;
import com.mirero.sdk.model.ModelResponse;

public abstract class DetailModelFragment<T extends ModelResponse> extends Fragment {

    /**
     * Zero means "no resource": a zero string id makes handleAPIError fall back to the response
     * message, and a zero image id leaves the current image unchanged.
     */
    private static final int INVALID_RESOURCE_ID = 0;
    protected static final int INVALID_FRAGMENT_ID = -1;
    private static final String SAVE_INSTANCE_STATE_CHILD_FRAGMENT_TAG = "child_fragment_tag";

    protected static final int STATE_LOADING_START = 0;
    protected static final int STATE_LOADING_FINISH = 1;
    /**
     * Created only in onCreateView, so query must not run before the view exists.
     */
    protected AsyncQueryHandler mAsyncQueryHandler;
    /**
     * Child fragment manager, assigned in onActivityCreated; switchChildFragment and onDestroyView
     * both depend on it being set.
     */
    protected FragmentManager mFragmentManager;
    /**
     * Child currently shown; restored by tag after recreation and cleared in onDestroyView.
     */
    protected Fragment mCurrentChildFragment;

    /**
     * Id from the last switchChildFragment call, handed to beginChildFragmentTransaction as the
     * exit id on the next switch; starts at INVALID_FRAGMENT_ID.
     */
    private int mCurrentChildFragmentId = INVALID_FRAGMENT_ID;
    /**
     * Class name of the current child, used as its fragment tag and saved in onSaveInstanceState.
     */
    private String mCurrentChildFragmentTag;

    // for empty view support
    protected ImageView mEmptyImageView;
    /**
     * All three empty-view fields may stay null; every use below checks for null before touching
     * them.
     */
    protected TextView mEmptyTextView;
    protected View mEmptyView;
    /**
     * Source of the string and image ids for error states; when it is null, the empty view is
     * still shown but its text and image are left as they were.
     */
    protected ModelResponse.ModelResponseResourceHandler mResponseResourceHandler;

    /**
     * Latest non-empty query result, owned by this fragment: it is closed before a new result is
     * taken and in onDestroy.
     */
    private Cursor mCursor;

    protected abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onCreateEmptyView(LayoutInflater inflater, View contentView);

    /**
     * Called with (false, false) from onActivityCreated and with other flag pairs from
     * handleProviderResponse; query treats once as "send an update" rather than "read".
     */
    protected abstract void loadData(boolean once, boolean scroll);

    /**
     * Receives a cursor already on its first row; the fragment closes it at the next query result
     * or in onDestroy, so it is only valid until then.
     */
    protected abstract void OnDataReady(Cursor cursor);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclass content is built first so the empty-view hook can find its views inside it.
        View content = onCreateFragmentView(inflater, container, savedInstanceState);
        onCreateEmptyView(inflater, content);
        mAsyncQueryHandler = new AsyncQueryHandler(getActivity().getContentResolver()) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                super.onQueryComplete(token, cookie, cursor);
                // Results that arrive after the activity is gone or finishing are ignored.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // The previous cursor is released before the new result is checked, so even an
                    // empty result drops the old data.
                    closeCursor();
                    // Only a cursor with at least one row reaches OnDataReady, already positioned
                    // on the first row; an empty cursor is closed here without being stored.
                    if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                        DetailModelFragment.this.mCursor = cursor;
                        OnDataReady(cursor);
                    } else if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        };
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before the child setup; mAsyncQueryHandler already exists here because onCreateView
        // ran first.
        loadData(false, false);
        super.onActivityCreated(savedInstanceState);

        mFragmentManager = getChildFragmentManager();
        // After recreation the child fragment is looked up by its saved tag instead of being
        // created again.
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString(SAVE_INSTANCE_STATE_CHILD_FRAGMENT_TAG);
            if (!TextUtils.isEmpty(tag)) {
                mCurrentChildFragmentTag = tag;
                mCurrentChildFragment = mFragmentManager.findFragmentByTag(mCurrentChildFragmentTag);
            }
        }
        // initChildFragment runs only when no child was restored; its default body does nothing.
        if (mCurrentChildFragment == null) {
            initChildFragment();
        }
    }

    /**
     * An activity that implements the resource-handler interface becomes the handler; any other
     * activity clears it.
     */
    public void onAttach(Activity activity) {
        if (activity instanceof ModelResponse.ModelResponseResourceHandler) {
            mResponseResourceHandler = (ModelResponse.ModelResponseResourceHandler) activity;
        } else {
            mResponseResourceHandler = null;
        }
        super.onAttach(activity);
    }

    protected void setResponseResourceHandler(ModelResponse.ModelResponseResourceHandler handler) {
        mResponseResourceHandler = handler;
    }


    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, where it is undone.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the last stored cursor, if any.
        closeCursor();
        super.onDestroy();
    }

    /**
     * Can be called repeatedly: a null or already closed cursor is skipped, and the field is
     * always reset to null.
     */
    protected void closeCursor() {
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;
    }

    /**
     * With once true, this calls ContentResolver.update with null values and ignores prjs and
     * order, so no cursor comes back here. With once false, it starts an async query with token 0
     * and no cookie, and the result arrives in onQueryComplete. Without a live activity it only
     * logs.
     */
    protected void query(boolean once, boolean scroll, Uri uri, String[] prjs, String where, String[] whereArgs, String order) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            assert (!scroll);
            if (true == once) {
                getActivity().getContentResolver().update(uri, null, where, whereArgs);
            } else {
                mAsyncQueryHandler.startQuery(0, null, uri, prjs, where, whereArgs, order);
            }
        } else {
            Log.e(ListAbstractModelFragment.class.getSimpleName(), "Illegal state getActivity() == null");
        }
    }


    /**
     * The status switch runs later on the UI thread and only if the activity was alive when this
     * was called. For example, status 0 hides all three empty views, and -10008 shows them with
     * the no-data resources.
     */
    public void handleProviderResponse(T resp) {
        //only handle the response while activity is not finished and valid.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // -10010 reloads with a read, -10005 ends loading and calls loadData(false,
                    // true), and -10003 and -10002 call loadData(true, false). -10009, -10008 and
                    // -10001 go to handleEmptyView, and -10007, -10006 and -10004 throw on the UI
                    // thread.
                    switch (resp.getStatus()) {
                        case -10010:
                            loadData(false, false);
                            break;

                        case -10009:
                            handleEmptyView(resp.getStatus());
                            break;

                        case -10008:
                            handleEmptyView(resp.getStatus());
                            break;

                        case -10007:
                            throw new IllegalStateException();

                        case -10006:
                            throw new IllegalStateException();

                        case -10005:
                            OnLoadingStateChanged(STATE_LOADING_FINISH);
                            loadData(false, true);
                            break;

                        case -10004:
                            throw new IllegalStateException();

                        case -10003:
                            if (mEmptyImageView != null) {
                                mEmptyImageView.setVisibility(View.GONE);
                            }
                            if (mEmptyTextView != null) {
                                mEmptyTextView.setVisibility(View.GONE);
                            }
                            if (mEmptyView != null) {
                                mEmptyView.setVisibility(View.GONE);
                            }
                            loadData(true, false);
                            break;

                        case -10002:
                            OnLoadingStateChanged(STATE_LOADING_START);
                            loadData(true, false);
                            break;

                        case -10001:
                            handleEmptyView(resp.getStatus());
                            break;

                        case 0:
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

                        default:
                            // any other status is treated as an API error
                            OnLoadingStateChanged(STATE_LOADING_FINISH);
                            // For example, a status of 500 ends the loading state, then shows the
                            // empty view with the API error text, or with resp.getMsg() when the
                            // string id is zero.
                            handleAPIError(resp.getStatus(), resp.getMsg());
                            break;
                    }
                }
            });

        }
    }

    /**
     * Makes the empty views visible, then sets the text: the handler's string if its id is
     * nonzero, otherwise msg. Without a text view the same text goes to a toast. With no handler,
     * nothing is set.
     */
    protected void handleAPIError(final int status, final String msg) {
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
            int stId = mResponseResourceHandler.getAPIErrorStringResource();
            int imgId = mResponseResourceHandler.getAPIErrorImageResource();
            if (mEmptyTextView != null) {
                mEmptyTextView.setText(stId != INVALID_RESOURCE_ID ? getString(stId) : msg);
            } else {
                toastNotification(stId != INVALID_RESOURCE_ID ? getString(stId) : msg);
            }
            if (mEmptyImageView != null) {
                if (imgId != INVALID_RESOURCE_ID) {
                    mEmptyImageView.setImageResource(imgId);
                }
            }
        }
    }

    /**
     * Each handled status reads its own pair of resource getters. Unlike handleAPIError, a zero
     * string id leaves the text untouched rather than falling back to a message. Unknown statuses
     * do nothing, and any exception is swallowed.
     */
    protected void handleEmptyView(int status) {
        try {
            switch (status) {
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
                        int stId = mResponseResourceHandler.getDatabaseIOErrorStringResource();
                        int imgId = mResponseResourceHandler.getDatabaseIOErrorImageResource();
                        if (stId != INVALID_RESOURCE_ID) {
                            if (mEmptyTextView != null) {
                                // setText(int) resolves the string resource itself, so no
                                // getString call is needed here.
                                mEmptyTextView.setText(stId);
                            } else {
                                toastNotification(getString(stId));
                            }
                        }
                        if (mEmptyImageView != null) {
                            if (imgId != INVALID_RESOURCE_ID) {
                                mEmptyImageView.setImageResource(imgId);
                            }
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
                        int stId = mResponseResourceHandler.getNoDataStringResource();
                        int imgId = mResponseResourceHandler.getNoDataImageResource();
                        if (stId != INVALID_RESOURCE_ID) {
                            if (mEmptyTextView != null) {
                                mEmptyTextView.setText(stId);
                            } else {
                                if (mResponseResourceHandler != null) {
                                    toastNotification(getString(stId));
                                }
                            }
                        }
                        if (mEmptyImageView != null) {
                            if (imgId != INVALID_RESOURCE_ID) {
                                mEmptyImageView.setImageResource(imgId);
                            }
                        }
                    }
                    break;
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
                        int stId = mResponseResourceHandler.getNetworkUnavailableStringResource();
                        int imgId = mResponseResourceHandler.getNetworkUnavailableImageResource();
                        if (stId != INVALID_RESOURCE_ID) {
                            if (mEmptyTextView != null) {
                                mEmptyTextView.setText(stId);
                            } else {
                                toastNotification(getString(stId));
                            }
                        }
                        if (mEmptyImageView != null) {
                            if (imgId != INVALID_RESOURCE_ID) {
                                mEmptyImageView.setImageResource(imgId);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // failures while filling the empty view are ignored
        }
    }

    /**
     * The toast is shown only while the fragment is resumed and the activity is not finishing;
     * otherwise the text is dropped.
     */
    protected void toastNotification(String text) {
        if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any value other than the two state constants is ignored.
     */
    protected void OnLoadingStateChanged(int state) {
        switch (state) {
            case STATE_LOADING_START:
                loadingStart();
                break;
            case STATE_LOADING_FINISH:
                loadingFinish();
                break;
        }
    }

    /**
     * Empty hooks; OnLoadingStateChanged calls them when loading starts and ends.
     */
    protected void loadingStart() {
    }

    protected void loadingFinish() {
    }

    /**
     * The default ignores both ids; they are passed in so that overrides can use them.
     */
    protected FragmentTransaction beginChildFragmentTransaction(int enterFragmentId, int exitFragmentId) {
        return mFragmentManager.beginTransaction();
    }

    /**
     * Does nothing while getChildFragmentClass returns null. Because the tag is the class name,
     * two ids that map to one class share a single instance. An existing instance has its
     * arguments merged with the new ones and is re-attached; otherwise a new one is created and
     * placed in the stub container.
     */
    public void switchChildFragment(int fragmentId) {
        Class<? extends Fragment> clz = getChildFragmentClass(fragmentId);
        if (clz != null) {
            mCurrentChildFragmentTag = clz.getName();
            Fragment fragment = mFragmentManager.findFragmentByTag(mCurrentChildFragmentTag);
            // Must run before mCurrentChildFragmentId is updated so the transaction receives the
            // previous id as the exit id.
            FragmentTransaction ft = beginChildFragmentTransaction(fragmentId, mCurrentChildFragmentId);
            mCurrentChildFragmentId = fragmentId;
            if (mCurrentChildFragment != null) {
                ft.detach(mCurrentChildFragment);
            }
            Bundle args = getChildFragmentArguments(fragmentId);
            if (fragment == null) {
                fragment = Fragment.instantiate(getActivity(), clz.getName());
                fragment.setArguments(args);
                ft.replace(getChildFragmentStubId(fragmentId), fragment, mCurrentChildFragmentTag);
            } else {
                Bundle existedArgs = fragment.getArguments();
                if (existedArgs != null) {
                    existedArgs.putAll(args);
                }
                ft.attach(fragment);
            }
            mCurrentChildFragment = fragment;

            // A plain commit: calling this after the state is saved makes the FragmentManager
            // throw IllegalStateException.
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tag is null until a child is switched in; the restore path skips null or empty tags.
        outState.putString(SAVE_INSTANCE_STATE_CHILD_FRAGMENT_TAG, mCurrentChildFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        if (mCurrentChildFragment != null && mCurrentChildFragment.isAdded()) {
            // commitAllowingStateLoss lets the removal go through even after the state was saved.
            // With the child removed, the next onActivityCreated finds nothing by tag and calls
            // initChildFragment again.
            mFragmentManager.beginTransaction().remove(mCurrentChildFragment).commitAllowingStateLoss();
        }
        mCurrentChildFragment = null;
        super.onDestroyView();
    }

    protected void initChildFragment() {

    }


    protected Class<? extends Fragment> getChildFragmentClass(int fragmentId) {
        // Null by default, which makes switchChildFragment a no-op until this is overridden.
        return null;
    }


    protected Bundle getChildFragmentArguments(int fragmentId) {
        return null;
    }

    /**
     * Returns resource id 0 by default, and switchChildFragment passes that to replace as the
     * container id.
     */
    protected int getChildFragmentStubId(int fragmentId) {
        return INVALID_RESOURCE_ID;
    }

}
