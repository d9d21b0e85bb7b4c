package com.next.main;

import com.google.android.gms.internal.ads.h6_2;
import com.next.bean.NE_Photo;
import com.next.bean.NE_PhotoEntityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Date;

import io.objectbox.Box;
import io.objectbox.query.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** MApp boots with the stand-in object store open in h6_2.n, and the store keeps NE_Photo records. */
@RunWith(RobolectricTestRunner.class)
public class MAppStoreTest {
    @Test
    public void storeOpensAndKeepsPhotos() {
        MApp app = (MApp) RuntimeEnvironment.getApplication();
        assertNotNull(h6_2.n);
        assertNotNull(app.appOpenAdManager);

        Box<NE_Photo> box = h6_2.n.boxFor(NE_Photo.class);
        NE_Photo photo = new NE_Photo("/Thumb/a.jpg", "/a.png", "AFramesBaby");
        photo.date = new Date();
        long id = box.put(photo);
        assertEquals(id, photo.id);

        Query<NE_Photo> query = box.query().equal(NE_PhotoEntityInfo.urlFullProperty, "/a.png").build();
        NE_Photo found = query.findFirst();
        query.close();
        assertEquals(id, found.id);
        assertEquals("/Thumb/a.jpg", found.getUrlThuml());
        assertEquals(1, box.query().build().find().size());
        assertTrue(new File(app.getFilesDir(), "objectbox/objectbox/NE_Photo.db").exists());
    }
}
