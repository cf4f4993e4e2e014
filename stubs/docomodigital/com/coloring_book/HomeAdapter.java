/* Stand-in for the coloring book library docomodigital.com.coloring_book (not published): the
 * list of pages. A tap opens the page in ColoringActivity for result (request code 0; the result
 * carries "position" and "name"); in save mode it saves the page as a PNG in the output folder
 * instead, leaves save mode and runs the clear callback. */
package docomodigital.com.coloring_book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import docomodigital.com.coloring_book.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.Holder> {
    private final ArrayList<Image> images;
    private final Runnable clear;
    private final Activity activity;
    private final String outputFolder;
    private final File storageDir;
    private final int childIndex;

    public HomeAdapter(ArrayList<Image> images, Runnable clear, Activity activity, String outputFolder, File storageDir, int childIndex) {
        this.images = images;
        this.clear = clear;
        this.activity = activity;
        this.outputFolder = outputFolder;
        this.storageDir = storageDir;
        this.childIndex = childIndex;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (160 * parent.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Image image = images.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageDrawable(image.getDrawable());
        view.setContentDescription(image.getName());
        view.setOnClickListener(v -> {
            if (Costants.saveMode) {
                save(image);
                Costants.saveMode = false;
                clear.run();
            } else {
                activity.startActivityForResult(new Intent(activity, ColoringActivity.class)
                        .putExtra("name", image.getName())
                        .putExtra("position", holder.getAdapterPosition())
                        .putExtra("dir", storageDir.getPath()), 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void updateSingleItem(Image image, int position) {
        images.set(position, image);
        notifyItemChanged(position);
    }

    private void save(Image image) {
        Drawable drawable = image.getDrawable();
        if (drawable == null || outputFolder.isEmpty()) return;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        File folder = new File(outputFolder);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, image.getName() + "_" + childIndex + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
