/*
 * Caches the three text views of one backup-folder row for OptionAdapter.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.TextView;

final class OptionViewHolder {

	final OptionAdapter adapter;
	
	TextView name;
	TextView size;
	TextView version;

	OptionViewHolder(OptionAdapter adapter) {
		this.adapter = adapter;
	}
	
}
