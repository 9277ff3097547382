// Stand-in for AdMob's banner: a plain grey strip of the banner's height; it logs its requests.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize size = AdSize.BANNER;
    private String unitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * This stub only logs the unit id; the real AdMob AdView requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + unitId);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (size.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(height, heightSpec));
    }
}
