package com.ixlabex.android.softkeyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvinex.keyboard.R;
import com.ixlabex.android.softkeyboard.helper.PREF;

import java.io.IOException;
import java.io.InputStream;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.Holder> implements View.OnClickListener {
    private String folder = "themes";

    String[] files;

    Context c;

    public ImagesAdapter(Context c) {
        AssetManager assetManager = c.getAssets();

        this.c = c;


        try {
            // list returns names relative to the folder, so the full path is rebuilt later as
            // folder + "/" + name.
            files = assetManager.list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);


        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {


        AssetManager assetManager = holder.img.getContext().getAssets();


        InputStream istr;
        try {


            // Every bind opens and decodes the full bitmap from the asset again.
            istr = assetManager.open(folder + "/" + files[position]);

            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
            holder.img.setImageBitmap(bitmap);
            String name = files[position];

            String[] extensions = new String[]{"jpg", "jpeg", "png", "gif"};
            // Each listed extension is removed wherever ".ext" appears, so "blue.png" becomes
            // "blue"; an uppercase ".PNG" is left as is.
            for (String extension :
                    extensions) {
                name = name.replace("." + extension, "");
            }

            holder.txt.setText(name);
            // onClick reads this position tag back, so the tag and the listener have to be set
            // together.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        PREF pref = new PREF(c);
        pref.setTheme(folder + "/" + files[position]);
        ((Activity) c).finish();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txt;

         Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.themes_img);
            txt= itemView.findViewById(R.id.themes_no);
        }
    }
}
