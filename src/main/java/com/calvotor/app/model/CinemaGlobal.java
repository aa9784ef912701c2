/*
 * Keeps one process-wide instance that owns the user, login, member, remote and wallet models,
 * each built from the context given to init. The instance also decodes five drawable icons into a
 * shared bitmap list, in table order, and builds image display options on request. init must run
 * before getInst is useful, because getInst returns whatever init last stored and returns null
 * before that.
 */
package com.calvotor.app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mirero.app.cinema.model.MemberModel;
import com.mirero.app.cinema.model.UserModel;
import com.mirero.app.cinema.trade.wallet.Wallet;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.image.display.BitmapDisplayerImpl;
import com.mirero.sdk.image.display.DisplayAnim;
import com.mirero.sdk.image.display.DisplayShape;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.utils.StorageUtils;

import java.util.ArrayList;

public class CinemaGlobal {
    /**
     * Only init sets this, so each init call replaces the instance and all the models it holds
     * with new ones.
     */
    private static CinemaGlobal sInst;
    public final UserModel mUserModel;
    public final LoginModel mLoginModel;
    public final MemberModel mMemberModel;
    public final RemoteModel mRemoteModel;
    public final Wallet mWallet;
    /**
     * The order here fixes each bitmap's index in mBitmapList: index 0 is the 2d icon and index 4
     * the imax 3d icon.
     */
    private int[] typies =
        {
                R.drawable.cinema_icon_2d,
                R.drawable.cinema_icon_3d,
                R.drawable.cinema_icon_imax,
                R.drawable.cinema_icon_imax_2d,
                R.drawable.cinema_icon_imax_3d
        };

    private ArrayList<Bitmap> mBitmapList;

    private CinemaGlobal(Context ctx)
    {
        mUserModel = new UserModel(ctx);
        mLoginModel = new LoginModel(ctx);
        mMemberModel = new MemberModel(ctx);
        mRemoteModel = new RemoteModel(ctx);
        mWallet = new Wallet(ctx);

        StorageUtils.getOwnCacheDirectory(ctx.getApplicationContext(),
        		"Wanda/cinema/cache");
        fillBitmapList(ctx);
    }

    public static void init(Context ctx)
    {
        sInst = new CinemaGlobal(ctx);
    }

    public static CinemaGlobal getInst()
    {
        return sInst;
    }

    /**
     * Each call builds a new displayer and options object, and the given resource id is shown both
     * while loading and for an empty uri; RGB_565 keeps two bytes per pixel.
     */
    public DisplayImageOptions getDisplayImageOptions(int mDefaultImageResourceId) {
        BitmapDisplayerImpl mBestDisplayer = new BitmapDisplayerImpl(DisplayShape.DEFAULT, DisplayAnim.NONE, 0);
        return new DisplayImageOptions.Builder()
                .displayer(mBestDisplayer)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(mDefaultImageResourceId)
                .showImageForEmptyUri(mDefaultImageResourceId)
                .build();
    }

    private void fillBitmapList(Context ctx) {
        mBitmapList = new ArrayList<Bitmap>();

        // If a decode throws, the trace is printed and the list keeps only the bitmaps decoded
        // before it, so it can hold fewer than five entries.
        try {
            for (int i = 0; i < typies.length; i++) {
                mBitmapList.add(BitmapFactory.decodeResource(ctx.getResources(), typies[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the field itself, so callers share the same list.
     */
    public ArrayList<Bitmap> getBitmapList() {
        return mBitmapList;
    }
}
