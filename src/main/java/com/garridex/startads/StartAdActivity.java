/*
 * Builds its whole screen in code from one ImageView and relies on StartAdInfo.image having been
 * stored first, as DownloadImage does before it opens this activity.
 */
package com.garridex.startads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/** Shows the house ad's image; a tap opens StartAdInfo.url. */
public class StartAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setImageBitmap(StartAdInfo.image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StartAdInfo.url)));
                // Finishing after the tap removes the ad, so going back returns to the game rather
                // than to the ad.
                finish();
            }
        });
        setContentView(image);
    }
}
