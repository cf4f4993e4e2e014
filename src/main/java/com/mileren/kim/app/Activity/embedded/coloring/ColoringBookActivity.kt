/*
 * Shows the coloring-book picker as a fullscreen, single-row horizontal gallery and lets the user
 * switch a save mode on and off. onCreate loads the images for the current child from assets or
 * storage and moves those matching DataUtils.prefixForPeriod to the front. It then passes them to
 * HomeAdapter, along with a runnable that resets the save button and gallery. Save mode lives in
 * the shared flag Costants.saveMode: touching the save icon flips it, and turning it on starts a
 * blink and asks for write permission. A denied permission turns it back off; results with request
 * code 0 replace one gallery item.
 */
package com.mileren.kim.app.Activity.embedded.coloring

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.Activity.embedded.EmbeddedActivity
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.util.Utils
import com.mileren.kim.databinding.ActivityColoringBinding
import docomodigital.com.coloring_book.Costants
import docomodigital.com.coloring_book.DataUtils
import docomodigital.com.coloring_book.HomeAdapter
import docomodigital.com.coloring_book.model.Image
import docomodigital.topbar.MenuCustomInterface
import docomodigital.topbar.MenuSimpleInterface
import docomodigital.topbar.TopBarView

class ColoringBookActivity : EmbeddedActivity(), MenuCustomInterface, MenuSimpleInterface {

    private lateinit var binding : ActivityColoringBinding

    /**
     * Set only when the top bar reports the "save" item. Running clearRunnable or getting a
     * permission denial before that throws UninitializedPropertyAccessException.
     */
    lateinit var buttonSave: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityColoringBinding.inflate(layoutInflater)
        setContentView(binding.root);
        initializeTopbar();
        setImageFromAssets();

        // buttonSave is read when the runnable runs, not when it is created, so the adapter may
        // run it only after the save item has been set up.
        val clearRunnable = Runnable { clearSaveStateView(buttonSave) }


        //LayoutManager Recyclerview
        binding.recyclerViewImage.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)

        // This replaces the layout manager set just above with an equal one: one row, scrolling
        // sideways.
        binding.recyclerViewImage.layoutManager = GridLayoutManager(this,1,
            GridLayoutManager.HORIZONTAL,false
        )

        val dir = Utils.getInternalStorageColoringDirForCurrentChild(this)
        val images: ArrayList<Image> = DataUtils.takeAllDrawableFromAssetsOrDataStorage(this, dir)


        // If no output file is returned, the adapter gets an empty path.
        val outputFolderPath = Utils.getOutputMediaFile(this)?.toString() ?: ""
        val suffix = DataUtils.prefixForPeriod;
        orderWithSuffix(images, suffix)
        // A current-child value of 1 is passed on as 0, so children 0 and 1 reach the adapter with
        // the same index.
        var index = PreferenceValues.getCurrentChild(this)
        if(index == 1) index = 0;
        binding.recyclerViewImage.adapter = HomeAdapter(
            images,
            clearRunnable,
            this,
            outputFolderPath,
            Utils.getInternalStorageColoringDirForCurrentChild(this),
            index
        )
    }

    private fun setImageFromAssets() {
        binding.coloringMainLayout.background = DataUtils.getSingleImagFromAssets(this,"coloring_bkg_home").drawable
        binding.logo.setImageDrawable(DataUtils.getSingleImagFromAssets(this,"coloring_logo").drawable)
    }

    private fun initializeTopbar() {
        binding.topBarView.onMenuItemSelectedListener(this);
    }

    private fun clearSaveStateView(view: ImageView) {
        view.scaleX = 1f
        view.scaleY = 1f
        binding.recyclerViewImage.clearAnimation()
        binding.recyclerViewImage.alpha = 1f
    }


    // Moves the images whose name contains the suffix to the front of the list
    private fun orderWithSuffix(images: ArrayList<Image>, suffix: String?) {
        if (suffix != null) {
            val toInsert = ArrayList<Image>()

            for (im in images) {
                // The match ignores case. For example, with suffix "x", the names [a, bX, c, dx]
                // become [bX, dx, a, c]. Each group keeps its original order.
                if (im.name.contains(suffix, true)) {
                    toInsert.add(im)
                }
            }
            // With no matches the list is left untouched.
            if(toInsert.size == 0) return
            images.removeAll(toInsert)
            images.addAll(0, toInsert)

        }
    }

    private fun askPermission() {

        // Request code 0 is the code onRequestPermissionsResult checks. Nothing is requested when
        // the permission is already granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )


        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 0) {
            // An empty result array, as from an interrupted request, counts as a denial. Save mode
            // is switched off and the button and gallery are reset.
            if (grantResults.size <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Costants.saveMode = false
                clearSaveStateView(buttonSave)
                Toast.makeText(this, "No permission!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerViewImage.adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // position is null only when data is null. A missing "position" extra gives 0.
        if(requestCode == 0 && resultCode == RESULT_OK) {
            val position = data?.getIntExtra("position", 0)
            val newImageName = data?.getStringExtra("name")
            // The item at position is replaced by the image reloaded under the returned name from
            // the current child's coloring directory.
            if(position == null || newImageName == null) return
            (binding.recyclerViewImage.adapter as HomeAdapter).updateSingleItem(DataUtils.getSingleImage(this,newImageName,Utils.getInternalStorageColoringDirForCurrentChild(this)), position)

        }
    }

    override fun onMenuItemSelected(itemName: String, topBarView: TopBarView): Boolean {
        // Every item is reported as handled, but only "close" does anything.
        if(itemName == "close"){
            finish()
        }
        return true
    }

    override fun onCustomMenuItemSelected(name: String?, icon: ImageView?) {
        if(name == "save") {

            val blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_move);

            // A null icon throws here, before the touch listener is attached.
            buttonSave = icon!!

            // The listener returns true for every event, which consumes the touch, so any click
            // listener on the icon never fires.
            icon.setOnTouchListener { view: View, motionEvent: MotionEvent ->
                when(motionEvent.action){
                    // The icon shrinks to 80% as press feedback and stays that way until release,
                    // cancel or a reset.
                    MotionEvent.ACTION_DOWN -> {
                        view.scaleX = 0.8f
                        view.scaleY = 0.8f
                        return@setOnTouchListener true

                    }
                    // On release, save mode flips. Turning it off restores the icon and gallery.
                    // Turning it on blinks the gallery and asks for permission, and the icon stays
                    // shrunk while save mode is on.
                    MotionEvent.ACTION_UP -> {
                        if (Costants.saveMode) {
                            Costants.saveMode = false
                            clearSaveStateView(icon)
                            return@setOnTouchListener true
                        } else {
                            Costants.saveMode = true
                            binding.recyclerViewImage.startAnimation(blinkAnimation)
                            askPermission()
                            return@setOnTouchListener true
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // When save mode is on, a cancelled touch keeps the blink and the shrunken
                        // icon.
                        if(!Costants.saveMode){
                            binding.recyclerViewImage.clearAnimation()
                            binding.recyclerViewImage.alpha = 1f
                            view.scaleX = 1f
                            view.scaleY = 1f
                        }
                        return@setOnTouchListener true
                    }

                }
                true

            }

        }
    }

    /**
     * Always false for this screen.
     */
    override fun hasFocusedAnimationActive(): Boolean {
        return false
    }

}
