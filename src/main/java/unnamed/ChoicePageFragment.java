package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import deezer.android.app.R;

/**
 * The onboarding page where the user picks the choices that the flow starts from.
 */
public final class ChoicePageFragment extends SelectionPageFragment implements OnboardingContracts.ChoiceSelectionView {
    OnboardingContracts.ChoiceView choiceView;
    private LinearLayout listView;
    private TextView countView;

    @Override
    final void inject(JourneyModule journey, OnboardingComponent component) {
        final DaggerListInjectorComponent.Builder builder = DaggerListInjectorComponent.builder();
        builder.moduleA = journey;
        builder.moduleB = new LauncherModule();
        builder.moduleB.view = this;
        builder.componentDependency = component;
        builder.build().inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.onboarding_choice_page, container, false);
        this.listView = (LinearLayout) view.findViewById(R.id.onboarding_choice_list);
        this.countView = (TextView) view.findViewById(R.id.onboarding_choice_count);
        this.nextView = view.findViewById(R.id.onboarding_choice_next);
        this.nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceView.goToNextStep();
            }
        });
        // A failed load is shown in the count area; a tap there loads again.
        this.countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceView.reloadChoices();
            }
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.choiceView.onStart();
    }

    @Override
    public final void showSummary() {
        this.listView.setVisibility(View.VISIBLE);
    }

    /** The count area shows the message of this string resource. */
    @Override
    public final void showCount(int count) {
        this.countView.setText(count);
    }

    @Override
    public final void showChoiceList(List<OnboardingChoice> onboardingChoices, Set<String> selectedIds) {
        this.listView.removeAllViews();
        for (final OnboardingChoice choice : onboardingChoices) {
            final CheckBox item = new CheckBox(getContext());
            item.setText(choice.getTitle());
            item.setChecked(selectedIds.contains(choice.getId()));
            item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    choiceView.setChoiceSelected(choice, checked);
                }
            });
            this.listView.addView(item);
        }
    }

    @Override
    public final void reset() {
        this.listView.removeAllViews();
        this.countView.setText(null);
    }
}
