/*
 * Routes taps from dialog buttons to one of four actions chosen by an integer kind: accepting
 * consent on a PolicyDialog, opening one of two links read from its activity's string resources,
 * or closing the game through an ExitController. The target must match the kind, because each
 * branch casts it to the type that branch needs.
 */
package app.pistol.scene;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.ExitController;

//
//Custom 'clickListener' class used by multiple dialogs
//
public final class DialogClickListener implements View.OnClickListener {
    
    /**
     * 0, 1 and 2 select PolicyDialog actions; any other value selects the exit action.
     */
    public final int kind;
    public final Object target;
    
    public DialogClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public void onClick(View view) {
        switch (kind) {
            // consent dialog: accept
            case 0:
                PolicyDialog policyDialog = (PolicyDialog) target;
                // consentChoice ends at 2 on both paths, but onGameStartAds runs only when it was
                // still 0, so a repeated acceptance does not call it again.
                if (policyDialog.activity.consentChoice == 0) {
                    policyDialog.activity.consentChoice = 2;
                    policyDialog.activity.onGameStartAds();
                } else {
                    policyDialog.activity.consentChoice = 2;
                }
                policyDialog.activity.savePreferences();
                policyDialog.activity.saveConsentResult(
                    policyDialog.activity.getResources().getString(
                        2131624054
                    )
                );
                policyDialog.dialog.dismiss();
                break;
            // consent dialog: open link from string resource
            case 1:
                policyDialog = (PolicyDialog) target;
                // Any exception from the lookup, the parsing or starting the view intent, such as
                // no app handling it, is caught and the tap does nothing.
                try {
                    String url = policyDialog.activity.getResources().getString(2131624125);
                    policyDialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch(Exception e) {}
                break;
            // consent dialog: open link from string resource
            case 2:
                policyDialog = (PolicyDialog) target;
                try {
                    String url = policyDialog.activity.getResources().getString(2131624033);
                    policyDialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch(Exception e) {}
                break;
            // exit dialog
            default:
                ExitController exitController = (ExitController) target;
                exitController.state = 2;
                // exit game
                exitController.activity.finish();
        }
    }
    
}
