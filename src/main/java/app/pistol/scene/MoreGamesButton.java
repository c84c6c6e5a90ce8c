/*
 * A text button that, on a finger-down, opens a store page chosen by the activity's consentMode.
 * When nothing can handle that choice, it falls back to a fixed developer page. Every route ends
 * in one logEvent call, whose value is the prefix followed by the mode number, a negative code or
 * an exception's text.
 */
package app.pistol.scene;

import android.content.Intent;
import android.net.Uri;

import com.privanex.pistol.MainActivity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

public final class MoreGamesButton
  extends ScaledText
{
  public final MainMenuScene activity;
  
  public MoreGamesButton(MainMenuScene paramMainMenuScene, float y, Font font)
  {
    super(paramMainMenuScene.activity, y, 265.0F, "MORE GAMES", font);
    this.activity = paramMainMenuScene;
  }
  
  @Override
  public final boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    MainActivity activity = this.activity.activity;
    // The superclass handles every touch first. This method acts only on down events.
    super.onAreaTouched(paramTouchEvent, paramFloat1, paramFloat2);
    if (paramTouchEvent.isActionDown())
    {
      String str1 = "moreButtonMode_=_";
      String str2;
      // The labelled block lets each successful launch jump straight to the logging with str2
      // already set.
      opened:
      {
        try
        {
          // Mode 0, and any value outside 1 to 5, keeps the default link. Mode 5 uses the
          // activity's developerUrl.
          int i = activity.consentMode;
          String url = "market://search?q=pub:ExampleStudio";
          switch (i)
          {
          case 1: 
            url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
            break;
          case 2: 
            url = "https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzgxMDYwMzY2NTEzNzk4MTQ3ODAQCBgDEhkKEzgxMDYwMzY2NTEzNzk4MTQ3ODAQCBgDGAA%3D:S:ANO1ljIrGCw&gsr=CjuKAzgKGQoTODEwNjAzNjY1MTM3OTgxNDc4MBAIGAMSGQoTODEwNjAzNjY1MTM3OTgxNDc4MBAIGAMYAA%3D%3D:S:ANO1ljITJdo";
            break;
          case 3: 
            url = "https://play.google.com/store/apps/developer?id=ExampleStudio";
            break;
          case 4: 
            url = "https://play.google.com/store/apps/developer?id=SampleStudio";
            break;
          case 5: 
            url = activity.developerUrl;
            break;
          }
          // Positive modes restrict the intent to the store app's package. Zero and negative modes
          // leave it unrestricted, so any app that can view the link may open it.
          if (i > 0)
          {
            // Positive modes open the link in the Play Store app
            Intent localIntent2 = new Intent("android.intent.action.VIEW");
            localIntent2.setData(Uri.parse(url));
            localIntent2.setPackage("com.android.vending");
            // The intent is launched only if at least one activity resolves it. Otherwise control
            // drops to the fallback. For example, mode 3 on a device without the store app
            // resolves nothing and goes to the fallback.
            if (activity.getPackageManager().queryIntentActivities(localIntent2, 0).size() > 0)
            {
              activity.startActivity(localIntent2);
              str2 = Integer.toString(activity.consentMode);
              break opened;
            }
          }
          else
          {
            Intent localIntent1 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            if (activity.getPackageManager().queryIntentActivities(localIntent1, 0).size() > 0)
            {
              activity.startActivity(localIntent1);
              str2 = Integer.toString(activity.consentMode);
              break opened;
            }
          }
          // Nothing handled the chosen link: fall back to the developer page
          Intent localIntent4 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
          // The flag 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept
          // the default category are counted.
          if (activity.getPackageManager().queryIntentActivities(localIntent4, 65536).size() > 0)
          {
            activity.startActivity(localIntent4);
            // The code -1 is logged when the fallback resolves and launches.
            str2 = "-1";
          }
          else
          {
            // Even when nothing resolves, the launch is still tried. The code is -2 if it does not
            // throw; otherwise the exception text is logged.
            try
            {
              activity.startActivity(localIntent4);
              str2 = "-2";
            }
            catch (Exception localException3)
            {
              str2 = localException3.toString();
            }
          }
        }
        catch (Exception localException1)
        {
          // Any exception on the main path leads to one more launch of the fallback page, which
          // logs -3 on success or the new exception's text.
          try
          {
            Intent localIntent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
            activity.startActivity(localIntent3);
            str2 = "-3";
          }
          catch (Exception localException2)
          {
            str2 = localException2.toString();
          }
        }
      }
      // For example, a successful launch in mode 2 logs the prefix followed by 2.
      activity.logEvent("more_button_clicked", str1 + str2);
    }
    // Every touch is consumed, whatever its action and whatever the outcome.
    return true;
  }
}
