package net.calrolix.playticketbar.calrolix.home.DownMenu;

/**
 * A drop-down page of ExpandTabView: told when its popup opens and closes.
 */
public interface ViewBaseAction {

    void show();

    void hide();
}
