/*
 * Callback that receives the MainBottomNavigationItem reported as selected.
 */
package app.mainscene;

public interface MainTabListener {
    void onItemSelected(MainBottomNavigationItem mainBottomNavigationItem);
}
