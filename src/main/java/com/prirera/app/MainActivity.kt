/*
 * Hosts every calculator screen in one container. The bottom navigation and the overflow popup
 * both go through show, which replaces whatever fragment sits in fragment_container with a newly
 * built one. No fragment instance is reused, so each switch builds the screen again from scratch.
 * On first creation the standard screen is shown; after a recreation the fragment manager brings
 * back the previous screen instead. Ad setup runs after the first screen is placed, on every
 * onCreate.
 */
package com.prirera.app

import android.os.Bundle
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.prirera.app.databinding.ActivityMainBinding
import com.prirera.app.ui.convert.ConvertFragment
import com.prirera.app.ui.graph.GraphFragment
import com.prirera.app.ui.history.HistoryFragment
import com.prirera.app.ui.matrix.MatrixFragment
import com.prirera.app.ui.scientific.ScientificFragment
import com.prirera.app.ui.standard.StandardFragment
import com.prirera.app.ui.stats.StatsFragment
import com.prirera.app.util.AdManager

/**
 * The main screen: a toolbar with the overflow menu, the current screen and the bottom navigation.
 * It opens on the standard calculator.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The placeholder icons keep their own colours; the label colour shows the selection.
        binding.bottomNav.itemIconTintList = null
        // Any item id not matched below, the standard item included, falls back to
        // StandardFragment. Returning true keeps the tapped item marked as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            show(when (item.itemId) {
                R.id.nav_scientific -> ScientificFragment()
                R.id.nav_graph -> GraphFragment()
                R.id.nav_matrix -> MatrixFragment()
                R.id.nav_stats -> StatsFragment()
                else -> StandardFragment()
            })
            true
        }

        binding.btnOverflow.setOnClickListener { anchor ->
            val popup = PopupMenu(this, anchor)
            popup.menuInflater.inflate(R.menu.menu_main_overflow, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.overflow_convert -> show(ConvertFragment())
                    R.id.overflow_history -> show(HistoryFragment())
                }
                true
            }
            popup.show()
        }

        // Skipped when state is being restored, because the fragment manager already brings back
        // the fragment that was shown and replacing it would throw that one away.
        if (savedInstanceState == null) show(StandardFragment())

        AdManager.init(this)
        AdManager.loadRewardedInterstitial(this)
        AdManager.maybeShowOnOpen(this)
    }

    /**
     * replace removes the fragment currently in the container. The transaction is not added to the
     * back stack, so Back does not step through earlier screens.
     */
    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
