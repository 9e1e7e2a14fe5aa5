/*
 * Inflates the main layout, binds its views by id into a MainActivityBinding, shows it and makes
 * its toolbar the action bar.
 */
package code.name.monkey.retromusic;

import android.os.Bundle;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.MainActivityBinding;

public class MainActivity extends AppCompatActivity {
    private MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout_ attributes are not applied;
        // setContentView then lays the root out as the window content.
        CoordinatorLayout root = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // findViewById yields null for an id missing from the layout, and a cast fails only when
        // the view found has another type.
        binding = new MainActivityBinding(root,
                (AppBarLayout) root.findViewById(R.id.appBarLayout),
                (MaterialTextView) root.findViewById(R.id.textView),
                (ViewStub) root.findViewById(R.id.viewStub),
                (FragmentContainerView) root.findViewById(R.id.fragmentContainer),
                (CoordinatorLayout) root.findViewById(R.id.coordinatorLayout),
                (Toolbar) root.findViewById(R.id.toolbar));
        setContentView(binding.getRoot());
        // Comes after setContentView so that the toolbar is already attached to the activity's
        // window.
        setSupportActionBar(binding.toolbar);
    }

    public MainActivityBinding getBinding() {
        return binding;
    }
}
