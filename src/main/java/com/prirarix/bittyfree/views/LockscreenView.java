/*
 * Lock screen panel that inflates the view_lockscreen layout into itself when built and, each time
 * it is attached to a window, writes the current hour, minute and full date into three text views
 * from that layout.
 */
package com.prirarix.bittyfree.views;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirarix.bittyfree.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LockscreenView extends RelativeLayout {

  public LockscreenView(Context context) {
    super(context);

    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_lockscreen, this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The time is read only here, so the shown values stay fixed until the view is next attached.
    updateDateTime();
  }

  private void updateDateTime() {
    Locale currentLocale = Locale.getDefault();
    Date currentDate = new Date();

    CharSequence formattedDate = DateFormat.format("EEEE, MMMM d, yyyy", currentDate);
    // Pattern "h" gives the 12-hour hour without padding and "mm" the zero-padded minute, so 9:05
    // PM shows as 9 and 05, with no AM/PM marker anywhere.
    String formattedHour = new SimpleDateFormat("h", currentLocale).format(currentDate);
    String formattedMinute = new SimpleDateFormat("mm", currentLocale).format(currentDate);

    TextView hours = (TextView) findViewById(R.id.hours);
    hours.setText(formattedHour);

    TextView minutes = (TextView) findViewById(R.id.minutes);
    minutes.setText(formattedMinute);

    TextView date = (TextView) findViewById(R.id.date);
    date.setText(formattedDate);
  }
}
