/*
 * The ViewModel does the loading and saving, and the activity reacts to two LiveData values: a
 * bitmap to show and a result uri that ends the screen.
 */
package com.qisi.themecreator.crop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import theme.crop.ImageCropViewModel;

/**
 * Shows the image of the uri it is started with; save returns the saved copy's content uri.
 */
public final class ImageCropActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        ImageCropViewModel viewModel = new ViewModelProvider(this).get(ImageCropViewModel.class);
        ImageView image = findViewById(R.id.crop_image);
        View save = findViewById(R.id.crop_save);
        viewModel.bitmapLiveData.observe(this, bitmap -> {
            image.setImageBitmap(bitmap);
            // Save stays disabled until a bitmap has loaded, so a click never hands saveBitmap a
            // null bitmap.
            save.setEnabled(bitmap != null);
        });
        save.setOnClickListener(v -> viewModel.saveBitmap(getApplicationContext(), viewModel.bitmapLiveData.getValue()));
        viewModel.uriLiveData.observe(this, uri -> {
            if (uri != null) {
                // The read grant lets the caller open the returned content uri.
                setResult(RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                finish();
            }
        });
        // Runs only on first creation: after recreation the ViewModel still holds the bitmap, and
        // the observer receives it again.
        if (savedInstanceState == null) {
            viewModel.loadBitmap(getApplicationContext(), getIntent().getData());
        }
    }
}
