/*
 * Hosts the crop screen. onCreate builds the layout, reads the source Uri from the intent and
 * makes sure the save folder exists. It then wires the five ratio buttons, the two rotate buttons,
 * save and close, and starts the Glide load of the source into the crop view. The click listeners
 * receive this activity and work through its public fields, such as cropView, rotation,
 * ratioButtons, selectedColor and saveUri. onResume keeps one popup ad manager and starts an ad
 * load whenever none is loaded.
 */
package com.next.main;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.github.nikartm.button.FitButton;
import com.isseiaoki.simplecropview.CropImageView;
import com.next.babyphotoframes.R;

import java.io.File;
import java.util.ArrayList;

import app.ads.PopupAdManager;
import app.dialogs.ActionClickListener;
import app.dialogs.DismissClickListener2;
import app.dialogs.ProgressDialog;
import app.listeners.CropLoadListener;
import app.listeners.CropPresetClickListener;
import app.listeners.CropRatioClickListener;
import app.listeners.CropRotateClickListener;
import config.AppConfig;
import photoframe.FileUtils;
import photoframe.ImageUtils;
import photoframe.WindowUtils;

/**
 * Crop screen (home mode 4). The photo arrives as the data Uri of an ACTION_SEND intent; the chosen
 * ratio's frame is cropped out of it and saved as a new photo in the save folder on each save, then
 * the result screen opens.
 */
public class NE_CropActivity extends Activity {
    public CropImageView cropView;
    public Uri sourceUri;
    public Uri saveUri;
    public float rotation;
    /**
     * Filled by ratioButton in onCreate, in the order free, square, 3:4, 4:3, 16:9, so listeners
     * can reach every ratio button.
     */
    public final ArrayList<FitButton> ratioButtons = new ArrayList<>();
    public int selectedColor;
    public ProgressDialog progressDialog;
    public PopupAdManager adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyFullscreen(this);
        setContentView(R.layout.activity_crop);
        selectedColor = Color.parseColor("#1E88E5");
        cropView = findViewById(R.id.cropImageView);
        sourceUri = getIntent().getData();
        String folder = AppConfig.getFolderPath(this);
        // The folder is created up front so that a later save has a directory to write into.
        FileUtils.ensureDirectory(folder);

        FitButton free = ratioButton(R.id.btnFree);
        free.setOnClickListener(new CropRatioClickListener(this, CropImageView.CropMode.FREE, free));
        // CUSTOM starts at 1:1.
        FitButton square = ratioButton(R.id.btnSquare);
        square.setOnClickListener(new CropRatioClickListener(this, CropImageView.CropMode.CUSTOM, square));
        FitButton ratio34 = ratioButton(R.id.btn34);
        // Preset listeners get the two ratio numbers in the order the button shows them.
        ratio34.setOnClickListener(new CropPresetClickListener(this, 3, 4, ratio34));
        FitButton ratio43 = ratioButton(R.id.btn43);
        ratio43.setOnClickListener(new CropPresetClickListener(this, 4, 3, ratio43));
        FitButton ratio169 = ratioButton(R.id.btn169);
        ratio169.setOnClickListener(new CropPresetClickListener(this, 16, 9, ratio169));
        findViewById(R.id.btnRotateLeft).setOnClickListener(new CropRotateClickListener(this, true));
        findViewById(R.id.btnRotateRight).setOnClickListener(new CropRotateClickListener(this, false));
        // One save listener is made here and reused by every tap of the done button.
        ActionClickListener save = new ActionClickListener(2, this);
        // Each save writes a new photo, named the way the editors name theirs.
        findViewById(R.id.btnDone).setOnClickListener(v -> {
            // saveUri is assigned before the save listener runs, so the save it starts already
            // sees this tap's target file.
            saveUri = Uri.fromFile(new File(folder + "/" + ImageUtils.createPhotoFileName()));
            save.onClick(v);
        });
        findViewById(R.id.btnClose).setOnClickListener(new DismissClickListener2(3, this));

        // The application context ties the load to the app rather than to this activity's
        // lifecycle; CropLoadListener hears the result.
        Glide.with(getApplicationContext()).load(sourceUri).listener(new CropLoadListener(this)).into(cropView);
    }

    private FitButton ratioButton(int id) {
        FitButton button = findViewById(id);
        ratioButtons.add(button);
        return button;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Created on the first resume and kept across later resumes.
        if (adHelper == null) {
            adHelper = new PopupAdManager(this);
        }
        // Each resume reloads only when no ad is held, so an ad already waiting is not replaced.
        if (!adHelper.isAdLoaded()) {
            adHelper.loadAd();
        }
    }
}
