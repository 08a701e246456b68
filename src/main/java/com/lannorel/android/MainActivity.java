/*
 * Serves as the home screen: a grid of image tiles and a navigation drawer list both open the same
 * feature screens, start a logout, or open the app's store listing. onCreate reads the stored
 * server name, login name and session id once. These values feed the header label, the drawer's
 * logout label and every logout request sent from here. The activity registers itself with the
 * LogoutManager singleton in onCreate and deregisters in onDestroy, and handles the logout outcome
 * in the three listener callbacks at the end. Drawer taps are routed by list position through
 * displayView, so the order in which drawer items are added defines what each position does.
 */
package com.lannorel.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorel.android.CompanyProfile.Company_Profile_Activity;
import com.lannorel.android.Contact.Contact_us_Activity;
import com.lannorel.android.FAQs.FAQActivity;
import com.lannorel.android.Feedback.FeedbackActivity;
import com.lannorel.android.Franchisees.FranchiseesActivity;
import com.lannorel.android.Genology.GenologyActivity;
import com.lannorel.android.Logout.LogoutManager;
import com.lannorel.android.Logout.LogoutResponseListener;
import com.lannorel.android.Logout.LogoutResponsePojo;
import com.lannorel.android.MyDirects.MyDirectActivity;
import com.lannorel.android.News.NewsActivity;
import com.lannorel.android.Notification.NotificationActivity;
import com.lannorel.android.PaymentStatement.PayStatementActivity;
import com.lannorel.android.PaymentSummary.PaymentSumActivity;
import com.lannorel.android.Product.ProductCatActivity;
import com.lannorel.android.ProductShowcase.ProductShowcaseActivity;
import com.lannorel.android.Registration.RegistrationActivity;
import com.lannorel.android.RepGenealogy.RepGenealogyActivity;
import com.lannorel.android.Repurchase.RepurchaseActivity;
import com.lannorel.android.Sales.SalesActivity;
import com.lannorel.android.Training.Training_Activity;
import com.lannorel.android.UpdateProfile.UpdateProfileActivity;
import com.lannorel.android.Utils.AppPreference;
import com.lannorel.android.Utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements LogoutResponseListener
{
	/**
	 * Log tag for the logout callbacks, taken from the class name so it follows renames.
	 */
	private final String TAG = MainActivity.class.getSimpleName();
	private Toolbar toolbar;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	/**
	 * Backing list for the drawer. Its indexes are exactly the positions displayView switches on,
	 * so the order of entries matters.
	 */
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	private CharSequence mDrawerTitle;
	/**
	 * Holds whichever drawer toggle was assigned last; onConfigurationChanged forwards to this
	 * field.
	 */
	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private RelativeLayout navigationLayout;
	/**
	 * Stored server-side name. It is shown in the header label and appended to the drawer's logout
	 * entry, both set once in onCreate.
	 */
	private String PreferenceUserName;
	/**
	 * The login name and session id are read once in onCreate and passed unchanged to every logout
	 * request from this screen. A preference change made later is not seen until the activity is
	 * created again.
	 */
	private String PreferenceLoginName;
	private String PreferenceSessionId;
	/**
	 * Last logout response, fetched from LogoutManager inside the callbacks and read only there.
	 */
	private LogoutResponsePojo mLogoutResponseObject;
	/**
	 * Application context, used only to get the package name for the two store links.
	 */
	private Context context;

	/**
	 * Tiles of the home grid, all looked up in onCreate. A tile with a listener opens one screen,
	 * starts a logout, or opens the store listing.
	 */
	private
	ImageView img_company_profile,img_product_gallery,img_product_showcase,img_faqs,img_franchisees,img_contact_us,img_feedback,img_update_profile,img_registrations,img_genealogy,img_allclubids,img_mydirects
			,img_rep_genealogy,img_a_b_sales,img_repurchase,img_paysummary,img_paystatement,img_newsevents,img_notifications,img_training_seminar,img_consult_doctor,img_consultancy_replies,img_exit,img_rate_the_app;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Plays the left-slide animation pair for the transition into this screen.
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		 // Installs the toolbar as the support action bar; both drawer toggles below are given
		 // this same toolbar.
		 setSupportActionBar(toolbar);
		//layout
		navigationLayout = (RelativeLayout) findViewById(R.id.navListLayout);
     	LinearLayout profileLayout = (LinearLayout) findViewById(R.id.profileLayout);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		//Control Intialization
		CircleImageView profileImage = (CircleImageView) findViewById(R.id.profileImahge);
		TextView userName = (TextView) findViewById(R.id.userNameTxt);
		TextView emailtxt = (TextView) findViewById(R.id.emailTextView);

		// The application context is stored here because the rate tile and drawer entry 25
		// dereference the field when clicked.
		context = getApplicationContext();

		//image view main
		img_company_profile = (ImageView) findViewById(R.id.img_company_profile);
		img_product_gallery = (ImageView) findViewById(R.id.img_product_gallery);
		img_product_showcase = (ImageView) findViewById(R.id.img_product_showcase);
		img_faqs = (ImageView) findViewById(R.id.img_faqs);
		img_franchisees = (ImageView) findViewById(R.id.img_franchisees);
		img_contact_us = (ImageView) findViewById(R.id.img_contact_us);
		img_feedback = (ImageView) findViewById(R.id.img_feedback);
		img_update_profile = (ImageView) findViewById(R.id.img_update_profile);
		img_registrations = (ImageView) findViewById(R.id.img_registrations);
		img_genealogy = (ImageView) findViewById(R.id.img_genealogy);
		img_allclubids = (ImageView) findViewById(R.id.img_allclubids);
		img_mydirects = (ImageView) findViewById(R.id.img_mydirects);
		img_rep_genealogy = (ImageView) findViewById(R.id.img_rep_genealogy);
		img_a_b_sales = (ImageView) findViewById(R.id.img_a_b_sales);
		img_repurchase = (ImageView) findViewById(R.id.img_repurchase);
		img_paysummary = (ImageView) findViewById(R.id.img_paysummary);
		img_paystatement = (ImageView) findViewById(R.id.img_paystatement);
		img_newsevents = (ImageView) findViewById(R.id.img_newsevents);
		img_notifications = (ImageView) findViewById(R.id.img_notifications);
		img_training_seminar = (ImageView) findViewById(R.id.img_training_seminar);
		img_consult_doctor = (ImageView) findViewById(R.id.img_consult_doctor);
		img_consultancy_replies = (ImageView) findViewById(R.id.img_consultancy_replies);
		img_exit = (ImageView) findViewById(R.id.img_exit);
		img_rate_the_app = (ImageView) findViewById(R.id.img_rate_the_app);


		// Registration happens before any tile or drawer entry can send a logout request, so
		// LogoutManager has this activity to call back; onDestroy undoes it.
		LogoutManager.getInstance().registerLogoutListener(this);

		// Each value is read once here and not refreshed while the activity lives.
		AppPreference pref = new AppPreference(MainActivity.this);
		PreferenceUserName = pref.getUserServerName();
		PreferenceLoginName = pref.getUserName();
		PreferenceSessionId = pref.getUserSessionId();

		// An empty stored name leaves the label with its layout text. The isEmpty call requires
		// the stored value to be non-null.
		if (!PreferenceUserName.isEmpty()) {
			emailtxt.setText(PreferenceUserName);
		}

		// Every tile listener builds a plain explicit intent with no extras. The same targets are
		// reached from the drawer through displayView, so a new screen has to be wired in both
		// places to appear in both.
		img_company_profile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_company_profile = new Intent(MainActivity.this, Company_Profile_Activity.class);
				startActivity(intent_company_profile);

			}
		});
		img_product_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_product_gallery = new Intent(MainActivity.this, ProductCatActivity.class);
				startActivity(intent_product_gallery);

			}
		});
		img_product_showcase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_product_showcase = new Intent(MainActivity.this, ProductShowcaseActivity.class);
				startActivity(intent_product_showcase);

			}
		});
		img_faqs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_faqs = new Intent(MainActivity.this, FAQActivity.class);
				startActivity(intent_faqs);

			}
		});

		img_franchisees.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_franchisees = new Intent(MainActivity.this, FranchiseesActivity.class);
				startActivity(intent_franchisees);

			}
		});

		img_contact_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_contact_us = new Intent(MainActivity.this, Contact_us_Activity.class);
				startActivity(intent_contact_us);

			}
		});

		img_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_feedback = new Intent(MainActivity.this, FeedbackActivity.class);
				startActivity(intent_feedback);

			}
		});
		img_update_profile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("TAG","updateProfile clicked");
				Intent intent_update_profile = new Intent(MainActivity.this, UpdateProfileActivity.class);
				startActivity(intent_update_profile);

			}
		});
		img_registrations.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_registrations = new Intent(MainActivity.this, RegistrationActivity.class);
				startActivity(intent_registrations);

			}
		});
		img_genealogy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_genealogy = new Intent(MainActivity.this, GenologyActivity.class);
				startActivity(intent_genealogy);

			}
		});

		img_mydirects.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_mydirects = new Intent(MainActivity.this, MyDirectActivity.class);
				startActivity(intent_mydirects);

			}
		});
		img_rep_genealogy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_rep_genealogy = new Intent(MainActivity.this, RepGenealogyActivity.class);
				startActivity(intent_rep_genealogy);

			}
		});
		img_a_b_sales.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_a_b_sales = new Intent(MainActivity.this, SalesActivity.class);
				startActivity(intent_a_b_sales);

			}
		});
		img_repurchase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_repurchase = new Intent(MainActivity.this, RepurchaseActivity.class);
				startActivity(intent_repurchase);

			}
		});
		img_paysummary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_paysummary = new Intent(MainActivity.this, PaymentSumActivity.class);
				startActivity(intent_paysummary);

			}
		});
		img_paystatement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_paystatement = new Intent(MainActivity.this, PayStatementActivity.class);
				startActivity(intent_paystatement);

			}
		});
		img_newsevents.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_newsevents = new Intent(MainActivity.this, NewsActivity.class);
				startActivity(intent_newsevents);

			}
		});
		img_notifications.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_notifications = new Intent(MainActivity.this, NotificationActivity.class);
				startActivity(intent_notifications);

			}
		});
		img_training_seminar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent_training_seminar = new Intent(MainActivity.this, Training_Activity.class);
				startActivity(intent_training_seminar);

			}
		});
		// Hands the login name and session id read at startup to LogoutManager. This activity
		// handles the outcome in its LogoutResponseListener methods, not through a return value.
		img_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				LogoutManager.getInstance().sendLogoutRequest(MainActivity.this, PreferenceLoginName, PreferenceSessionId);

			}
		});

		img_rate_the_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// To count with Play market backstack, After pressing back button,
				// to taken back to our application, we need to add following flags to intent.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					// Reached when no installed app handles market: links; the same listing is
					// then opened through its web address instead.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
				}

			}
		});



		// Drawer list inside the drawer layout, filled from navDrawerItems further down.
		mDrawerList = (ListView) findViewById(R.id.left_drawer_list);

		// mDrawerToggle is reassigned further down. Later uses such as onConfigurationChanged go
		// to the second toggle.
		mDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, mDrawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {

			// Both overrides only defer to the base class, so this toggle adds no behaviour of its
			// own.
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}


			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// syncState aligns the indicator with whether the drawer is open at this moment. The call
		// is repeated after the second toggle is installed.
		mDrawerToggle.syncState();

		// Positions in this list are the positions displayView switches on: 26 entries, numbered 0
		// to 25. Entries built from a single string are 0 Company, 8 Distributor, 14 Accounts, 19
		// Notice Board and 23 Home, and they hit empty cases there. Inserting or moving any entry
		// therefore requires renumbering that switch.
		navDrawerItems = new ArrayList<>();



		navDrawerItems.add(new NavDrawerItem("Company"));
		navDrawerItems.add(new NavDrawerItem("Company Profile", R.drawable.companyprofile_24));
		navDrawerItems.add(new NavDrawerItem("Product Gallery", R.drawable.products_24));
		navDrawerItems.add(new NavDrawerItem("Product Showcase", R.drawable.products_showcase_24));
		navDrawerItems.add(new NavDrawerItem("F.A.Q.s", R.drawable.faqs_24));
		navDrawerItems.add(new NavDrawerItem("Franchisees", R.drawable.franchisees_24));
		navDrawerItems.add(new NavDrawerItem("Contact Us", R.drawable.contactus_24));
		navDrawerItems.add(new NavDrawerItem("Feedback", R.drawable.feedback_24));
		navDrawerItems.add(new NavDrawerItem("Distributor"));
		navDrawerItems.add(new NavDrawerItem("Update Profile", R.drawable.updateprofile_24));
		navDrawerItems.add(new NavDrawerItem("New Registrations", R.drawable.registrations_24));
		navDrawerItems.add(new NavDrawerItem("Genealogy", R.drawable.genealogy_24));
		navDrawerItems.add(new NavDrawerItem("My Directs", R.drawable.mydirects_24));
		navDrawerItems.add(new NavDrawerItem("Rep. Genealogy", R.drawable.repgenealogy_24));
		navDrawerItems.add(new NavDrawerItem("Accounts"));
		navDrawerItems.add(new NavDrawerItem("A:B Sales Team", R.drawable.a_b_salesteam_24));
		// My RePurchase reuses the Rep. Genealogy icon.
		navDrawerItems.add(new NavDrawerItem("My RePurchase", R.drawable.repgenealogy_24));
		navDrawerItems.add(new NavDrawerItem("Payment Summary", R.drawable.paysummary_24));
		navDrawerItems.add(new NavDrawerItem("Payment Statement", R.drawable.paystatement_24));
		navDrawerItems.add(new NavDrawerItem("Notice Board"));
		navDrawerItems.add(new NavDrawerItem("News n Events", R.drawable.newsevents_24));
		navDrawerItems.add(new NavDrawerItem("Notifications", R.drawable.notifications_24));
		navDrawerItems.add(new NavDrawerItem("Training & Seminars", R.drawable.trainingseminar_24));
       navDrawerItems.add(new NavDrawerItem( "Home" ));
		// The name is concatenated once, here. If the stored name changes later, this label keeps
		// the old text until the activity is created again.
		navDrawerItems.add(new NavDrawerItem("Log Out if not "+PreferenceUserName, R.drawable.exit_24));
		navDrawerItems.add(new NavDrawerItem("Rate the App", R.drawable.raterheapp_24));
		// The adapter receives this same list and chooses each row's look from the item itself.
		adapter = new NavDrawerListAdapter(this, R.layout.drawer_item_row, navDrawerItems);
		mDrawerList.setAdapter(adapter);

		// Replaces the first toggle as the drawer listener. Its callbacks also refresh the options
		// menu.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name) {

			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu();
			}
		};

		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

		// Drawer taps go to displayView with the tapped row's position, while the tiles start
		// their screens directly.
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());


	}

	@Override
	protected void onDestroy() {
		// Undoes the registration from onCreate before the activity is torn down.
		LogoutManager.getInstance().deregisterLogoutListener();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Called only for configuration changes this activity handles itself. The toggle uses it
		// to refresh its indicator.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Forwards only the tapped position; the view and row id are ignored.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
			displayView(position);

		}

	}

	/**
	 * Maps a drawer position to an action in the same order as navDrawerItems. For example,
	 * position 9 opens UpdateProfileActivity, 24 sends a logout request and 25 opens the store
	 * listing.
	 */
	private void displayView(int position) {

		Intent intent;

		switch (position) {
			// Header positions 0, 8, 14, 19 and 23 break without doing anything, so tapping a
			// section title does nothing.
			case 0:
				break;
			case 1://Company Profile

				intent = new Intent(MainActivity.this, Company_Profile_Activity.class);
				startActivity(intent);
				break;
			case 2://Product Gallery
				intent = new Intent(MainActivity.this, ProductCatActivity.class);
				startActivity(intent);
				break;
			case 3://product Showcase
				intent = new Intent(MainActivity.this, ProductShowcaseActivity.class);
				startActivity(intent);
				break;
			case 4: //F.A.Q.s
				intent = new Intent(MainActivity.this, FAQActivity.class);
				startActivity(intent);
				break;
			case 5://Franchisees
				intent = new Intent(MainActivity.this, FranchiseesActivity.class);
				startActivity(intent);
				break;
			case 6://Contact us
				intent = new Intent(MainActivity.this, Contact_us_Activity.class);
				startActivity(intent);
				break;
			case 7://Feedback
				intent = new Intent(MainActivity.this, FeedbackActivity.class);
				startActivity(intent);
				break;
			case 8:
				break;
			case 9://Update Profile
				intent = new Intent(MainActivity.this, UpdateProfileActivity.class);
				startActivity(intent);
				break;
			case 10://New Registrations
				intent = new Intent(MainActivity.this, RegistrationActivity.class);
				startActivity(intent);
				break;
			case 11://Genealogy
				intent = new Intent(MainActivity.this, GenologyActivity.class);
				startActivity(intent);
				break;
			case 12://My Directs
				intent = new Intent(MainActivity.this, MyDirectActivity.class);
				startActivity(intent);
				break;
			case 13://Representative Genealogy
				intent = new Intent(MainActivity.this, RepGenealogyActivity.class);
				startActivity(intent);
				break;
			case 14:
				break;
			case 15://A:B Sales Team
				intent = new Intent(MainActivity.this, SalesActivity.class);
				startActivity(intent);
				break;
			case 16://My RePurchase
				intent = new Intent(MainActivity.this, RepurchaseActivity.class);
				startActivity(intent);
				break;
			case 17://Payment Summary
				intent = new Intent(MainActivity.this, PaymentSumActivity.class);
				startActivity(intent);
				break;
			case 18://Payment Statement
				intent = new Intent(MainActivity.this, PayStatementActivity.class);
				startActivity(intent);
				break;
			case 19:
				break;
			case 20://News n Events
				intent = new Intent(MainActivity.this, NewsActivity.class);
				startActivity(intent);
				break;
			case 21://Notification
				intent = new Intent(MainActivity.this, NotificationActivity.class);
				startActivity(intent);
				break;
			case 22://Training & Seminars
				intent = new Intent(MainActivity.this, Training_Activity.class);
				startActivity(intent);
				break;
			case 23:
				break;
			case 24://Logout
				// Sends the same request as the exit tile, using the values read in onCreate.
				LogoutManager.getInstance().sendLogoutRequest(MainActivity.this, PreferenceLoginName, PreferenceSessionId);
				break;
			case 25:  //Rate the app
				// Uses the same store-link logic as the rate tile: the market: URI first, then the
				// web address on ActivityNotFoundException.
				Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// To count with Play market backstack, After pressing back button,
				// to taken back to our application, we need to add following flags to intent.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
				}

				break;
			case 26:
			case 27:
				break;
			default:
				intent = new Intent(MainActivity.this, MainActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onLogoutResponseReceived() {
		Log.i(TAG, "onLogoutResponseReceived");
		// The callback carries no arguments, so the response is fetched from the singleton.
		mLogoutResponseObject = LogoutManager.getInstance().getmLogoutResponseObject();

		Toast.makeText(this, mLogoutResponseObject.getReason(), Toast.LENGTH_SHORT).show();
		AppPreference pref = new AppPreference(MainActivity.this);
		// Both names are set to empty strings rather than removed. The session id preference is
		// left as it is.
		pref.setUserName("");
		pref.setUserSereverName("");
		// Finishing leads to onDestroy, which deregisters this listener.
		MainActivity.this.finish();

	}


	@Override
	public void onLogoutResponseFailed() {
		Log.i(TAG, "onLogoutResponseReceived");
		mLogoutResponseObject = LogoutManager.getInstance().getmLogoutResponseObject();
		// A failure may come with no response object, so a generic retry message takes the place
		// of the reason text.
		if(mLogoutResponseObject==null)
		{

			Toast.makeText(this, "Please Try Again", Toast.LENGTH_SHORT).show();

		}else{
			Toast.makeText(this, mLogoutResponseObject.getReason(), Toast.LENGTH_SHORT).show();
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void onLoginErrorresponse() {
		// Utility.isInternet decides which of the two messages Utility.showMessage displays for
		// this error.
		if (Utility.isInternet(MainActivity.this))
			Utility.showMessage(MainActivity.this, "please try later");
		else
			Utility.showMessage(MainActivity.this, "No Internet Access");

	}


}
