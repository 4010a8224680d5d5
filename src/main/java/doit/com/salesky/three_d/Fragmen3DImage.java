/*
 * Shows one page of the 3D machine pager. newInstance stores only the machine id in the arguments,
 * and onCreate reads the machine from Realm by that id. onCreateView loads the machine's logo
 * image with Glide, using the default image both while it loads and if loading fails. A tap on the
 * image starts UnityActivity for that machine.
 */
package doit.com.salesky.three_d;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.three_d_unity.UnityActivity;

public class Fragmen3DImage extends ParentFragment {
    Product3DMachines obj;

    @Override
    public String getCustomTag() {
        return null;
    }

    public static Fragmen3DImage newInstance(Product3DMachines obj) {
        Fragmen3DImage instance = new Fragmen3DImage();

        Bundle args = new Bundle();
        // Only the id goes into the arguments bundle, and the object itself is read again from
        // Realm in onCreate.
        args.putLong("objId", obj.getMachine_id());
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the same "objId" key that newInstance wrote, so fragments not created through
        // newInstance have no id to look up.
        long id = getArguments().getLong("objId");

        obj = Product3DMachines.getById(realm, id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_3d_pager, container, false);
        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
        Glide
                .with(ivImage.getContext())
                .load(obj.getLogo_image())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(ivImage);

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Realm object held since onCreate is passed on as it is, without another
                // lookup.
                startActivity(UnityActivity.newActivityIntent(getContext(), obj));
            }
        });
        return view;
    }

}
