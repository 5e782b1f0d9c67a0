package apiserver

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.meta.box.party.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's nav graph (res/navigation/root.xml) started at [destination] with [args], in a themed activity; the main looper has run until the screen shows. */
fun openScreen(destination: Int, args: Bundle? = null): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(R.navigation.root)
    graph.startDestination = destination
    host.navController.setGraph(graph, args)
    shadowOf(Looper.getMainLooper()).idle()
    return host
}
