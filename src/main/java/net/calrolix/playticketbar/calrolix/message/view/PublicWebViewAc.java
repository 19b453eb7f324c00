package net.calrolix.playticketbar.calrolix.message.view;

import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;

/**
 * Opens a link tapped in a post (the "url" extra): the app's web page screen under the name the
 * dynamic lists use.
 */
public class PublicWebViewAc extends WebActivity {
}
