/*
 * Supplies the open-record layout to BaseFragment and adds no other behaviour.
 */
package so.voc.vhome.fragment;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.databinding.FragmentOpenRecordBinding;

public class OpenRecordFragment extends BaseFragment<FragmentOpenRecordBinding> {

    @Override
    public int setContent() {
        return R.layout.fragment_open_record;
    }
}
