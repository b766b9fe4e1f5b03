/*
 * Opens the links in SharedData.itemList one per call, in list order, through an ACTION_VIEW
 * intent. The position is kept between calls in PrefsHelper under KEY_LINK_INDEX: each call opens
 * the stored index, advances it by one and wraps to 0 after the last item.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.movie.effect.photo.editor.fx3d.hd.globals.SharedData;
import com.movie.effect.photo.editor.fx3d.hd.share.PrefsHelper;

public class AdLinkLauncher {
	private static String[] LINKS = new String[]{};

    public static void openNextLink(final Context context) {
        int prevIndex = PrefsHelper.getInt(context,PrefsHelper.KEY_LINK_INDEX);
		Log.e("TAG", "flag1 => " + prevIndex);

		// Both branches take the same steps. With three items, a stored 2 opens item 2 and saves
		// 0, and a stored 0 opens item 0 and saves 1.
		if(prevIndex == 0){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The stored index must be below itemList.size(), or get throws before anything is
			// opened or saved.
			intent.setData(Uri.parse(SharedData.itemList.get(prevIndex).link));
			context.startActivity(intent);
			prevIndex++;
			// a single link wraps straight back to itself
			if (prevIndex == SharedData.itemList.size()) {
				prevIndex = 0;
			}
			PrefsHelper.putInt(context,PrefsHelper.KEY_LINK_INDEX,prevIndex);
		}else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(SharedData.itemList.get(prevIndex).link));
			context.startActivity(intent);
			prevIndex++;

			// wrap around to the first link after the last one
			if (prevIndex == SharedData.itemList.size()) {
				prevIndex = 0;
			}

			PrefsHelper.putInt(context, PrefsHelper.KEY_LINK_INDEX, prevIndex);
		}
    }
}
