/*
 * Resolves the launcher intent to an activity class through the manifest, builds that class with
 * the same intent made explicit, prints its title, shown text and whether six views are shown,
 * then renders the window to a PNG.
 */
package myapps.panky.clickoofacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, prints what its first screen shows and draws it to
 * target/start.png. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        // asSubclass throws at once if the resolved class is not an Activity; setClassName makes
        // the launch intent name that class.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launch.setClassName(app, name)).setup().get();

        System.out.println("Title: " + activity.getTitle());
        System.out.println("Shown: " + ((TextView) activity.findViewById(R.id.textView)).getText());
        for (int id : new int[]{R.id.nav_view, R.id.nextfact, R.id.copy, R.id.share, R.id.fav, R.id.gotofav}) {
            // isShown is true only when the view and every ancestor are visible, so a view in a
            // closed drawer or an INVISIBLE button prints false.
            System.out.println(app.getResources().getResourceEntryName(id) + " shown: " + activity.findViewById(id).isShown());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Pixels are really drawn because of the native graphics mode; createBitmap throws if the
        // decor view has zero width or height.
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
