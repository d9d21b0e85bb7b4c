/*
 * Shows a five-button rating prompt titled "Love" followed by the app name. The buttons are split
 * into two groups that share listeners.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.next.babyphotoframes.R;

import clicks.SwitchClickListener;
import photoframe.DialogStyler;

public final class RateDialog extends Dialog {

    public final Activity activity;
    public static final int DEFAULT_VALUE=0;
    public RateDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_rate);
        DialogStyler.apply(this);
        setCanceledOnTouchOutside(true);
        Button s1=(Button) findViewById(R.id.s1);
        Button s2=(Button) findViewById(R.id.s2);
        Button s3=(Button) findViewById(R.id.s3);
        Button s4=(Button) findViewById(R.id.s4);
        final Button s5=(Button) findViewById(R.id.s5);

        // The fifth button pulses with a repeating scale animation to draw the eye.
        s5.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_out_repeat));
        // The first three buttons share one listener instance and the last two share another. A
        // tap is therefore distinguished only by group: buttons 1 to 3 or buttons 4 to 5.
        SwitchClickListener lowStarsListener= new SwitchClickListener(2,this);
        ActionClickListener2 highStarsListener=new ActionClickListener2(1,this);
        s1.setOnClickListener(lowStarsListener);
        s2.setOnClickListener(lowStarsListener);
        s3.setOnClickListener(lowStarsListener);
        s4.setOnClickListener(highStarsListener);
        s5.setOnClickListener(highStarsListener);
        TextView title=(TextView)findViewById(R.id.title);
        // The "Love " prefix is built in code here rather than taken from a string resource.
        title.setText("Love "+ activity.getString(R.string.app_name));
    }


}
