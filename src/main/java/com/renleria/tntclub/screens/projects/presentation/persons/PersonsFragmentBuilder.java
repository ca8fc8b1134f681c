package com.renleria.tntclub.screens.projects.presentation.persons;

import android.os.Bundle;

import com.renleria.tntclub.domain.config.models.MenuItem;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

/**
 * Builder for {@link com.renleria.tntclub.screens.projects.presentation.persons.PersonsFragment}
 */
public final class PersonsFragmentBuilder {

	/**
	 * One static bundler serves every fragment. It reads the Parceler-wrapped optional arguments
	 * hasBackButton and menuItem.
	 */
	private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
	
	
	private final Bundle mArguments;
	
	/**
	 * Create the builder for {@link com.renleria.tntclub.screens.projects.presentation.persons.PersonsFragment}
	 */
	public PersonsFragmentBuilder(String projectId) {
		// The constructor stores only projectId. The optional values are read back only when their
		// marker flag is present.
		mArguments = new Bundle();
		
		mArguments.putString("projectId", projectId);
	}
	
	/**
	 * Injects the arguments in the given {@link PersonsFragment} fragment.
	 * @param fragment The fragment to inject the arguments in
	 * @throws IllegalStateException If no arguments are set or the required projectId is missing.
	 */
	public static final void injectArguments(PersonsFragment fragment) {
		Bundle args = fragment.getArguments();
		if (args == null) {
			throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
			
			// hasBackButton
			if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.hasBackButton")) {
				fragment.hasBackButton = (Boolean)  bundler.get("hasBackButton", args);
			}
			
			
			// menuItem
			if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.menuItem")) {
				fragment.menuItem = (MenuItem)  bundler.get("menuItem", args);
			}
			
			// The check is on the key, not the value. A projectId stored as null passes and is
			// assigned as null.
			if (!args.containsKey("projectId")) {
				throw new IllegalStateException("required argument projectId is not set");
			}
			fragment.projectId = args.getString("projectId");

	}
	
	
	/**
	 * Create a new {@link PersonsFragment} and injects the arguments set in this builder.
	 * @return The new created instance
	 */
	public final PersonsFragment build() {
		// build only attaches the Bundle. The fragment must call injectArguments to copy it into
		// its fields.
		PersonsFragment fragment = new PersonsFragment();
		fragment.setArguments(mArguments);
		return fragment;
	}

	
	

}
