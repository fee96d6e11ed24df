package selvivio.annivesaryphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen. Its start button opens MainActivity, which returns here with CLEAR_TOP.
 */
public class Start_Activity extends Activity {

    Button bstart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        bstart = (Button) findViewById(R.id.bstart);
        bstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Start_Activity.this, MainActivity.class));
                Start_Activity.this.overridePendingTransition(R.anim.push_up_in,
                        R.anim.push_up_out);
            }
        });
    }
}
