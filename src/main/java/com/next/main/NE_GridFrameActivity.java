/*
 * Shows a scrolling grid of collage frame thumbnails, split into sections by how many photos each
 * frame holds, and opens the collage screen once photos are chosen. onCreate fills a fixed frame
 * list, wraps FrameAdapter in a SimpleSectionedGridAdapter built from slotStartIds and slotLabels,
 * and, when started by a multi-image share, resolves each shared Uri into photoPaths. Results come
 * back through onActivityResult, which pairs photoPaths with selectedFrame's position and
 * frameCount, starts NE_GridActivity, and then clears photoPaths. onDestroy deletes temp.jpg in
 * AppConfig.dir.
 */
package com.next.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.AppHelper;
import com.next.babyphotoframes.R;
import com.next.bean.FrameGroup;

import dev.dworks.libs.astickyheader.ui.PinnedSectionGridView;

import app.ads.AdHelper;
import app.dialogs.ColorPickerCallbacks;
import app.listeners.PickClickListener;
import config.AppConfig;
import photoframe.FileUtils;
import photoframe.WindowUtils;
import dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter;
import dev.dworks.libs.astickyheader.SimpleSectionedGridAdapter.Section;

import java.util.ArrayList;

public class NE_GridFrameActivity extends Activity {
	
	public static final int DEFAULT_INDEX = 0;	
	public ArrayList<FrameGroup> frames = new ArrayList<>();
	/**
	 * Stays null until a multi-image share or a result fills it; each launch of NE_GridActivity
	 * sets it back to null, so the next pick starts empty.
	 */
	public String[] photoPaths = null;
	/**
	 * Read by onActivityResult to choose the frame id and slot count sent to NE_GridActivity;
	 * while it is null no collage screen is opened.
	 */
	public FrameGroup selectedFrame;
	
	/**
	 * Parallel to slotStartIds: index i pairs a header label with the grid position where that
	 * header's group begins, and the loop in onCreate walks slotStartIds.length, so this array
	 * must be at least as long.
	 */
	public final String[] slotLabels = new String[]{"for 1 photo", "for 2 photo", "for 3 photo", 
			"for 4 photo", "for 5 photo", "for 6 photo", "for 7 photo", "for 8 photo", "for 9 photo"};
	/**
	 * Each value is the count of frames added before that group in onCreate: 29 one-photo entries
	 * make the two-photo group start at 29, 23 more make 52, then 81, 101, 116, 133, 142 and 152,
	 * leaving 7 nine-photo frames for 159 in all. Adding or removing a frame means shifting every
	 * later value by one.
	 */
	public final Integer[] slotStartIds = new Integer[]{0, 29, 52, 81, 101, 116, 133, 142, 152};
	/**
	 * Filled once in onCreate from the two arrays above and handed to the wrapper adapter as an
	 * array.
	 */
	public final ArrayList<Section> sections = new ArrayList<>();
		
	@Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags and status bar colour are set before setContentView inflates the layout.
		WindowUtils.applyFullscreen(this);
		WindowUtils.setStatusBarColor(this, getResources().getColor(R.color.menubar2));
		setContentView(R.layout.activity_frames);
		AdHelper.initAds(this, 
				new ColorPickerCallbacks(this));	
		// The order of these adds is the grid order: entries are grouped by the third argument,
		// one group per section, in the same order as slotStartIds, so moving an entry to another
		// group breaks the header positions.
		frames.add(new FrameGroup(0, R.drawable.collage1_1, 1));
		frames.add(new FrameGroup(63, R.drawable.collage1_2, 1));
		frames.add(new FrameGroup(64, R.drawable.collage1_3, 1));
		frames.add(new FrameGroup(65, R.drawable.collage1_4, 1));
		frames.add(new FrameGroup(120, R.drawable.collage1_5, 1));
		frames.add(new FrameGroup(134, R.drawable.collage1g_1, 1));
		frames.add(new FrameGroup(135, R.drawable.collage1g_2, 1));
		frames.add(new FrameGroup(136, R.drawable.collage1g_3, 1));
		frames.add(new FrameGroup(137, R.drawable.collage1g_4, 1));
		frames.add(new FrameGroup(138, R.drawable.collage1g_5, 1));
		frames.add(new FrameGroup(139, R.drawable.collage1g_6, 1));
		frames.add(new FrameGroup(140, R.drawable.collage1g_7, 1));
		frames.add(new FrameGroup(141, R.drawable.collage1g_8, 1));
		frames.add(new FrameGroup(142, R.drawable.collage1g_9, 1));
		frames.add(new FrameGroup(143, R.drawable.collage1g_10, 1));
		frames.add(new FrameGroup(144, R.drawable.collage1g_11, 1));
		frames.add(new FrameGroup(145, R.drawable.collage1g_12, 1));
		frames.add(new FrameGroup(146, R.drawable.collage1g_13, 1));
		frames.add(new FrameGroup(147, R.drawable.collage1g_14, 1));
		frames.add(new FrameGroup(149, R.drawable.collage1g_16, 1));
		frames.add(new FrameGroup(150, R.drawable.collage1g_17, 1));
		frames.add(new FrameGroup(151, R.drawable.collage1g_18, 1));
		frames.add(new FrameGroup(152, R.drawable.collage1g_19, 1));
		frames.add(new FrameGroup(154, R.drawable.collage1g_21, 1));
		frames.add(new FrameGroup(155, R.drawable.collage1g_22, 1));
		frames.add(new FrameGroup(156, R.drawable.collage1g_23, 1));
		frames.add(new FrameGroup(158, R.drawable.collage1g_25, 1));
		frames.add(new FrameGroup(159, R.drawable.collage1g_26, 1));
		frames.add(new FrameGroup(160, R.drawable.collage1g_27, 1));
		frames.add(new FrameGroup(66, R.drawable.collage2_1, 2));
		frames.add(new FrameGroup(67, R.drawable.collage2_2, 2));
		frames.add(new FrameGroup(68, R.drawable.collage2_3, 2));
		frames.add(new FrameGroup(69, R.drawable.collage2_4, 2));		
		frames.add(new FrameGroup(70, R.drawable.collage2_5, 2));
		frames.add(new FrameGroup(71, R.drawable.collage2_6, 2));
		frames.add(new FrameGroup(78, R.drawable.collage2_7, 2));
		frames.add(new FrameGroup(1, R.drawable.collage2_8, 2));
		frames.add(new FrameGroup(11, R.drawable.collage2_9, 2));
		frames.add(new FrameGroup(12, R.drawable.collage2_10, 2));
		frames.add(new FrameGroup(15, R.drawable.collage2_11, 2));
		frames.add(new FrameGroup(24, R.drawable.collage2_12, 2));
		frames.add(new FrameGroup(25, R.drawable.collage2_13, 2));
		frames.add(new FrameGroup(1001, R.drawable.collage2_14, 2));
		frames.add(new FrameGroup(1002, R.drawable.collage2_15, 2));
		frames.add(new FrameGroup(1003, R.drawable.collage2_16, 2));
		frames.add(new FrameGroup(1004, R.drawable.collage2_17, 2));
		frames.add(new FrameGroup(1005, R.drawable.collage2_18, 2));
		frames.add(new FrameGroup(1006, R.drawable.collage2_19, 2));
		frames.add(new FrameGroup(1007, R.drawable.collage2_20, 2));
		frames.add(new FrameGroup(1008, R.drawable.collage2_21, 2));
		frames.add(new FrameGroup(1010, R.drawable.collage2_22, 2));
		frames.add(new FrameGroup(1009, R.drawable.collage2_23, 2));
		frames.add(new FrameGroup(72, R.drawable.collage3_1, 3));
		frames.add(new FrameGroup(73, R.drawable.collage3_2, 3));
		frames.add(new FrameGroup(74, R.drawable.collage3_3, 3));
		frames.add(new FrameGroup(75, R.drawable.collage3_4, 3));
		frames.add(new FrameGroup(76, R.drawable.collage3_5, 3));
		frames.add(new FrameGroup(77, R.drawable.collage3_6, 3));
		frames.add(new FrameGroup(2, R.drawable.collage3_7, 3));
		frames.add(new FrameGroup(125, R.drawable.collage3_21, 3));
		frames.add(new FrameGroup(126, R.drawable.collage3_22, 3));
		frames.add(new FrameGroup(127, R.drawable.collage3_23, 3));
		frames.add(new FrameGroup(4, R.drawable.collage3_8, 3));
		frames.add(new FrameGroup(6, R.drawable.collage3_9, 3));
		frames.add(new FrameGroup(129, R.drawable.collage3_28, 3));
		frames.add(new FrameGroup(16, R.drawable.collage3_10, 3));
		frames.add(new FrameGroup(122, R.drawable.collage3_24, 3));
		frames.add(new FrameGroup(123, R.drawable.collage3_25, 3));
		frames.add(new FrameGroup(124, R.drawable.collage3_26, 3));
		frames.add(new FrameGroup(128, R.drawable.collage3_27, 3));
		frames.add(new FrameGroup(18, R.drawable.collage3_11, 3));
		frames.add(new FrameGroup(19, R.drawable.collage3_12, 3));
		frames.add(new FrameGroup(34, R.drawable.collage3_13, 3));
		frames.add(new FrameGroup(35, R.drawable.collage3_14, 3));
		frames.add(new FrameGroup(36, R.drawable.collage3_15, 3));
		frames.add(new FrameGroup(37, R.drawable.collage3_16, 3));
		frames.add(new FrameGroup(38, R.drawable.collage3_17, 3));
		frames.add(new FrameGroup(62, R.drawable.collage3_20, 3));
		frames.add(new FrameGroup(130, R.drawable.collage3_29, 3));
		frames.add(new FrameGroup(60, R.drawable.collage3_18, 3));
		frames.add(new FrameGroup(61, R.drawable.collage3_19, 3));
		frames.add(new FrameGroup(5, R.drawable.collage4_2, 4));
		frames.add(new FrameGroup(7, R.drawable.collage4_3, 4));
		frames.add(new FrameGroup(8, R.drawable.collage4_4, 4));
		frames.add(new FrameGroup(131, R.drawable.collage4_20, 4));
		frames.add(new FrameGroup(20, R.drawable.collage4_6, 4));
		frames.add(new FrameGroup(21, R.drawable.collage4_7, 4));
		frames.add(new FrameGroup(3, R.drawable.collage4_1, 4));
		frames.add(new FrameGroup(17, R.drawable.collage4_5, 4));
		frames.add(new FrameGroup(39, R.drawable.collage4_8, 4));
		frames.add(new FrameGroup(40, R.drawable.collage4_9, 4));
		frames.add(new FrameGroup(42, R.drawable.collage4_10, 4));
		frames.add(new FrameGroup(43, R.drawable.collage4_11, 4));
		frames.add(new FrameGroup(48, R.drawable.collage4_12, 4));
		frames.add(new FrameGroup(49, R.drawable.collage4_13, 4));
		frames.add(new FrameGroup(50, R.drawable.collage4_14, 4));
		frames.add(new FrameGroup(51, R.drawable.collage4_15, 4));
		frames.add(new FrameGroup(56, R.drawable.collage4_16, 4));
		frames.add(new FrameGroup(57, R.drawable.collage4_17, 4));
		frames.add(new FrameGroup(58, R.drawable.collage4_18, 4));
		frames.add(new FrameGroup(59, R.drawable.collage4_19, 4));
		frames.add(new FrameGroup(9, R.drawable.collage5_1, 5));
		frames.add(new FrameGroup(133, R.drawable.collage5_14, 5));
		frames.add(new FrameGroup(10, R.drawable.collage5_2, 5));
		frames.add(new FrameGroup(132, R.drawable.collage5_15, 5));
		frames.add(new FrameGroup(22, R.drawable.collage5_3, 5));
		frames.add(new FrameGroup(23, R.drawable.collage5_4, 5));
		frames.add(new FrameGroup(41, R.drawable.collage5_5, 5));
		frames.add(new FrameGroup(44, R.drawable.collage5_6, 5));
		frames.add(new FrameGroup(45, R.drawable.collage5_7, 5));
		frames.add(new FrameGroup(46, R.drawable.collage5_8, 5));
		frames.add(new FrameGroup(47, R.drawable.collage5_9, 5));
		frames.add(new FrameGroup(116, R.drawable.collage5_10, 5));
		frames.add(new FrameGroup(117, R.drawable.collage5_11, 5));
		frames.add(new FrameGroup(118, R.drawable.collage5_12, 5));
		frames.add(new FrameGroup(119, R.drawable.collage5_13, 5));
		frames.add(new FrameGroup(13, R.drawable.collage6_1, 6));
		frames.add(new FrameGroup(14, R.drawable.collage6_2, 6));
		frames.add(new FrameGroup(52, R.drawable.collage6_3, 6));
		frames.add(new FrameGroup(53, R.drawable.collage6_4, 6));
		frames.add(new FrameGroup(54, R.drawable.collage6_5, 6));
		frames.add(new FrameGroup(55, R.drawable.collage6_6, 6));
		frames.add(new FrameGroup(79, R.drawable.collage6_7, 6));
		frames.add(new FrameGroup(80, R.drawable.collage6_8, 6));
		frames.add(new FrameGroup(81, R.drawable.collage6_9, 6));
		frames.add(new FrameGroup(82, R.drawable.collage6_10, 6));
		frames.add(new FrameGroup(83, R.drawable.collage6_11, 6));
		frames.add(new FrameGroup(84, R.drawable.collage6_12, 6));
		frames.add(new FrameGroup(85, R.drawable.collage6_13, 6));
		frames.add(new FrameGroup(86, R.drawable.collage6_14, 6));
		frames.add(new FrameGroup(87, R.drawable.collage6_15, 6));
		frames.add(new FrameGroup(88, R.drawable.collage6_16, 6));
		frames.add(new FrameGroup(89, R.drawable.collage6_17, 6));
		
		// The seven-, eight- and nine-photo groups follow with 9, 10 and 7 entries, matching the
		// last three section starts.
		frames.add(new FrameGroup(90, R.drawable.collage7_1, 7));
		frames.add(new FrameGroup(91, R.drawable.collage7_2, 7));
		frames.add(new FrameGroup(92, R.drawable.collage7_3, 7));
		frames.add(new FrameGroup(93, R.drawable.collage7_4, 7));
		frames.add(new FrameGroup(94, R.drawable.collage7_5, 7));
		frames.add(new FrameGroup(95, R.drawable.collage7_6, 7));
		frames.add(new FrameGroup(96, R.drawable.collage7_7, 7));
		frames.add(new FrameGroup(97, R.drawable.collage7_8, 7));
		frames.add(new FrameGroup(98, R.drawable.collage7_9, 7));
		frames.add(new FrameGroup(99, R.drawable.collage8_1, 8));
		frames.add(new FrameGroup(100, R.drawable.collage8_2, 8));
		frames.add(new FrameGroup(101, R.drawable.collage8_3, 8));
		frames.add(new FrameGroup(102, R.drawable.collage8_4, 8));
		frames.add(new FrameGroup(103, R.drawable.collage8_5, 8));
		frames.add(new FrameGroup(104, R.drawable.collage8_6, 8));
		frames.add(new FrameGroup(105, R.drawable.collage8_7, 8));
		frames.add(new FrameGroup(106, R.drawable.collage8_8, 8));
		frames.add(new FrameGroup(107, R.drawable.collage8_9, 8));
		frames.add(new FrameGroup(115, R.drawable.collage8_10, 8));		
		frames.add(new FrameGroup(108, R.drawable.collage9_1, 9));		
		frames.add(new FrameGroup(109, R.drawable.collage9_2, 9));
		frames.add(new FrameGroup(110, R.drawable.collage9_3, 9));
		frames.add(new FrameGroup(111, R.drawable.collage9_4, 9));
		frames.add(new FrameGroup(112, R.drawable.collage9_5, 9));
		frames.add(new FrameGroup(113, R.drawable.collage9_6, 9));
		frames.add(new FrameGroup(114, R.drawable.collage9_7, 9));	
		
		// The layout's grid must be a PinnedSectionGridView; the check below throws from onCreate
		// otherwise, so the activity cannot open with a plain GridView.
		final GridView grid = findViewById(R.id.grid);
		FrameAdapter adapter = new FrameAdapter();			
		// Builds one Section per group; slotStartIds[1] = 29 with "for 2 photo" puts that header
		// before the thirtieth frame.
		for(int i = 0; i < slotStartIds.length; i++){
			sections.add(new Section(slotStartIds[i], slotLabels[i]));
		}
		
		// The wrapper inserts the header cells around FrameAdapter's items, so FrameAdapter's
		// positions index frames directly.
		SimpleSectionedGridAdapter wrapperAdapter = new SimpleSectionedGridAdapter(this, adapter);
		    
	    if(!(grid instanceof PinnedSectionGridView)) {
	        throw new IllegalArgumentException("Does your grid view extends PinnedSectionGridView?");
	    } else {
	        // The wrapper gets the grid and the sections before setAdapter runs, and the
	        // sections list is already complete at this point.
	        wrapperAdapter.setGridView((PinnedSectionGridView) grid);
	        wrapperAdapter.setSections(sections.toArray(new Section[0]));
	        grid.setAdapter(wrapperAdapter);        
	    }    
		
		 // Only a share with ACTION_SEND_MULTIPLE and an image MIME type fills photoPaths; any
		 // other launch leaves it null.
		 Intent intent = getIntent();
		    String action = intent.getAction();
		    String type = intent.getType();

		    // resolve file paths of images shared to this activity
		    if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
		        if (type.startsWith("image/")) {
		        	// With no EXTRA_STREAM list the share is ignored and photoPaths stays null.
		        	ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);	  
		        	if (imageUris != null) {
		        		// One entry per shared Uri, in the order shared: its file path, else the path
		        		// of a copy.
		        		photoPaths = new String[imageUris.size()];
		        		for(int i = 0; i < photoPaths.length; i++){
		        			Uri uri = imageUris.get(i);
			    	        // The MediaStore DATA path, as the home screen reads a picked photo; a provider
			    	        // that gives none has the photo read into a copy in the temp folder.
			    	        String path = FileUtils.getPathFromUri(this, uri);
			    	        // When no DATA path comes back, the fallback path is used; whatever it
			    	        // returns, null included, is stored at index i.
			    	        if (path == null) {
			    	        	path = FileUtils.getFallbackPath(this, uri);
			    	        }
			    	        
			    	        photoPaths[i] = path;
		        		}
		        	}
		        } 	      
		    }  
	    }	
	/**
	 * The lifecycle overrides below only forward to the superclass; being final, subclasses cannot
	 * change them.
	 */
	@Override
    public final void onStart() {
        super.onStart();
    }
 
    @Override
    public final void onResume() {
        super.onResume();
    }
 
    @Override
    public final void onPause() {
        super.onPause();    
    }
 
    @Override
    public final void onStop() {
        super.onStop();
    }
 
    @Override
    public final void onDestroy() {   
    	// Removes temp.jpg from AppConfig.dir before the superclass tears the activity down.
    	FileUtils.deleteFile(AppConfig.dir + "temp.jpg");
        super.onDestroy();        
    }
   
    /**
     * Click handler for the back control; it finishes this activity and returns to the previous
     * one.
     */
    public void onBackClick(View v){
    	finish();
    }
	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        	// A multi-photo result replaces photoPaths with its "all_path" array, dropping any
        	// shared paths, then sends that list with the selected frame's id and slot count.
        	if (requestCode == 200 && resultCode == Activity.RESULT_OK) {        		
        		photoPaths = data.getStringArrayExtra("all_path");
        		if(selectedFrame != null){
            		Intent intent = new Intent(this, NE_GridActivity.class);
            		intent.putExtra("IDFRAME", selectedFrame.position);
            		
            		intent.putExtra("NUMBER_SLOTS", selectedFrame.frameCount);
            		intent.putExtra("LISTPHOTO", photoPaths);
            		// Cleared before startActivity so a later result does not reuse this list.
            		photoPaths = null;
    				startActivity(intent);
            	}
            }

            // A single-photo result only fills photoPaths when it is null. Example: after three
            // images were shared in, a result here with one path still sends the three shared
            // paths, and the single path is dropped.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {        		
        		String singlePath = data.getStringExtra("single_path");
        		if(photoPaths == null){
        			photoPaths = new String[1];  		
        			photoPaths[0] = singlePath;
        		}

        		if(selectedFrame != null){
            		Intent intent = new Intent(this, NE_GridActivity.class);
            		intent.putExtra("IDFRAME", selectedFrame.position);
            		
            		intent.putExtra("NUMBER_SLOTS", selectedFrame.frameCount);
            		intent.putExtra("LISTPHOTO", photoPaths);
            		// As above, clearing lets the next single-photo result use its own path
            		// instead of the list just sent.
            		photoPaths = null;
    				startActivity(intent);
            	}
            }
           
			// Forwards one photo path, under the extra name "patch", to whatever activity answers
			// this action string. An empty "single_path" makes it resolve the path from
			// data.getData() instead; any other value, null included, is passed as it is.
			if(requestCode==305 && resultCode == Activity.RESULT_OK){
				if(data != null){
					String singlePath = data.getStringExtra("single_path");
					if(singlePath != null && singlePath.equals("")){
						try {	
							Intent intent = new Intent("go.com.atsdev.hdphotoeditor");		    
							intent.putExtra("patch",FileUtils.getPathFromUri(NE_GridFrameActivity.this, data.getData()));
							startActivity(intent);
							
						} catch (ActivityNotFoundException e) {			
							AppHelper.showShortToast(
									getBaseContext(), 
									"Activity Not Found Exception");
						}
					}		
					else{
						// Same launch as above, but with the returned string as the path.
						try {	
							Intent intent = new Intent("go.com.atsdev.hdphotoeditor");
							intent.putExtra("patch",singlePath);
							startActivity(intent);
						} catch (android.content.ActivityNotFoundException e) {			
							AppHelper.showShortToast(
									getBaseContext(), 
									"Activity Not Found Exception");
						}
					}
				}
			}
    }
	
	/**
	 * Feeds frames to the grid: one cell per FrameGroup, position i showing frames.get(i), with
	 * headers left to the wrapper adapter.
	 */
	public final class FrameAdapter extends BaseAdapter{
		/**
		 * Reference to the enclosing activity, reachable from code that holds the adapter.
		 */
		public final NE_GridFrameActivity activity = NE_GridFrameActivity.this;
				
        @Override
        public final int getCount() {
            return frames.size();
        }
 
        @Override
        public final Object getItem(int position) {
            return frames.get(position);
        }
 
        @Override
        public final long getItemId(int position) {
            // Item ids are plain positions, so they are not stable across changes to frames.
            return position;
        }
 
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
        	
        	final ViewHolder holder;        	
        	 // A recycled cell reuses its ViewHolder from the tag, so findViewById runs only when
        	 // a cell is first inflated.
        	 if (convertView == null) {
                 convertView = getLayoutInflater().inflate(R.layout.item_frames, parent, false);
                 holder = new ViewHolder();
                 holder.imageView = convertView.findViewById(R.id.imageView1);
                 convertView.setTag(holder);
        	 }
        	 else {                
        		 holder = (ViewHolder) convertView.getTag();
             }
        	 FrameGroup frameItem = frames.get(position);
			 // The thumbnailRes field carries a drawable id, shown as the thumbnail.
			 holder.imageView.setImageResource(frameItem.thumbnailRes);
			 // A new listener is set on every bind because a recycled cell may now show a
			 // different frame; it carries this adapter, the value 1 and the FrameGroup for this
			 // position.
			 holder.imageView.setOnClickListener(new PickClickListener(this, 1, frameItem));
        	 return convertView;
        }
 
        /**
         * Holds the cell's ImageView so binding a recycled cell skips the lookup.
         */
        public final class ViewHolder {
            public ImageView imageView;
         
        }
    }	
}
