/*
 * Plays a scripted group chat: on create it restores the saved background and music choice, starts
 * the music, builds a fixed script of messages, then reveals them on timers. Entries from other
 * members are appended automatically, while user entries hold two alternative replies joined by
 * "0000" and wait for the send button, which goes through an ad call and then a dialog to pick
 * one. The index i is shared by every timer and click handler and marks the last script entry
 * consumed.
 */
package com.example.btsmessenger;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.adapter.BtsMessengerAdapter;
import com.example.btsmessenger.constance.Constance;
import com.example.btsmessenger.constance.MyItemOnClick;
import com.example.btsmessenger.model.BackGround;
import com.example.btsmessenger.model.BtsMesseger;
import com.example.btsmessenger.model.Music;
import com.example.btsmessenger.utils.CallBack;
import com.example.btsmessenger.utils.IntentUtils;
import com.example.btsmessenger.utils.JsonUtils;
import com.example.btsmessenger.utils.SharedPrefsUtils;
import com.example.btsmessenger.utils.TimerUtils;
import com.google.gson.reflect.TypeToken;
import com.melmeria.abcads.ABCADS;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
	LinearLayout ll_nen, ll_sendMs;
	ImageView iv_back;
	ABCADS ads;
	MediaPlayer mySong;

	/**
	 * Full scripted conversation in order; it is only read through index i, and a chosen reply
	 * overwrites NoiDung on the entry itself.
	 */
	ArrayList<BtsMesseger> arrayListTam = new ArrayList<>();

	RecyclerView recyclerView;
	/**
	 * Messages shown so far; the adapter wraps this same list, so appending and then calling
	 * notifyDataSetChanged updates the screen.
	 */
	ArrayList<BtsMesseger> arrayList;
	BtsMessengerAdapter btsMessengerAdapter;
	/**
	 * Starting at -1 makes the first i++ read index 0; each path that fails to consume an entry
	 * undoes its own i++.
	 */
	int i = -1;
	/**
	 * Static holder for the last message tapped in the list, set from the adapter click callback.
	 */
	public static BtsMesseger btsMessegerIntent;
	BtsMesseger btsMesseger;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ll_sendMs = findViewById(R.id.ll_sendMs);
		ll_nen = findViewById(R.id.ll_nen);
		ads = new ABCADS();
		ArrayList<BackGround> listImageToPlay = new ArrayList<>();
		// Saved backgrounds are a JSON list; the first entry with check set wins, and if none is
		// checked or nothing is saved, MainChooseBackgruond.anh keeps its current static value.
		String strLIstImage = SharedPrefsUtils.getInstance(MainActivity.this).getString(Constance.ANHNEN);
		if (strLIstImage != null && !strLIstImage.equals("")) {
			Type type = new TypeToken<List<BackGround>>() {
			}.getType();
			listImageToPlay = JsonUtils.fromJson(strLIstImage, type);
			for (BackGround backGround : listImageToPlay) {
				if (backGround.check == true) {
					MainChooseBackgruond.anh = backGround.anhNen;
					break;
				}
			}
		}
		ArrayList<Music> listMusicToPlay = new ArrayList<>();
		// Same lookup for music: the first checked Music supplies the raw resource id held in
		// MainChooseMusic.nhac.
		String strLIstMusic = SharedPrefsUtils.getInstance(MainActivity.this).getString(Constance.NHAC);
		if (!strLIstMusic.equals("")) {
			Type type = new TypeToken<List<Music>>() {
			}.getType();
			listMusicToPlay = JsonUtils.fromJson(strLIstMusic, type);
			for (Music music : listMusicToPlay) {
				if (music.check == true) {
					MainChooseMusic.nhac = music.nhac;
					break;
				}
			}
		}
		// The player is released both by the back button and in onDestroy.
		mySong = MediaPlayer.create(MainActivity.this, MainChooseMusic.nhac);
		mySong.start();
		ll_nen.setBackgroundResource(MainChooseBackgruond.anh);
		iv_back = findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.goBack(MainActivity.this);
				mySong.release();
			}
		});
		// Sending stays off until the opening timer's callBackDone enables it.
		ll_sendMs.setEnabled(false);
		arrayListTam.add(new BtsMesseger(Constance.Jimin,
				"Xin chào ! Các bạn có thấy quyển tiểu thuyết tình yêu của tôi ở đâu không?", false));
		arrayListTam.add(new BtsMesseger(Constance.V, "Chào Jimin, bạn lại quên nó một lần nữa ah?", false));
		arrayListTam.add(new BtsMesseger(Constance.Jun_kook, "Tôi nghĩ tôi đã nhìn thấy nó ở trong phòng khách", false));
		arrayListTam.add(new BtsMesseger(Constance.Suga, "Đây là lần thứ ba bạn bị mất nó phải không Jimin?", false));
		arrayListTam.add(new BtsMesseger(Constance.Jimin, "Đây là lần thứ tư rồi ^^...", false));
		// User entries carry two replies joined by "0000"; this one splits into "Em chào các anh ạ
		// ! " and "  Xin chào các anh đẹp !", the two texts the dialog offers.
		arrayListTam.add(new BtsMesseger(Constance.Me, "Em chào các anh ạ ! 0000  Xin chào các anh đẹp !", true));
		arrayListTam.add(new BtsMesseger(Constance.Jun_kook, "Oh...Nhóm chát có thêm thành viên? ", false));
		arrayListTam.add(new BtsMesseger(Constance.Jun_kook, "Chào em nha ", false));
		arrayListTam.add(new BtsMesseger(Constance.Suga, "Chào em nha...! ", false));
		arrayListTam.add(new BtsMesseger(Constance.Jimin,
				"Chào cưng nha...! Oh. Mà sao cưng vô được nhóm chát của bọn anh vậy? Hay quá ta! ", false));
		arrayListTam.add(new BtsMesseger(Constance.V, "Chắc Bang PD đã thêm em nó vào nhóm", false));
		arrayListTam.add(new BtsMesseger(Constance.Me,
				"Vâng! Đúng rồi ạ! Em là fan của các anh từ lâu 0000 Vâng! Đúng rồi ạ! Em thần tượng các anh lâu lắm rồi !",
				true));
		arrayListTam.add(new BtsMesseger(Constance.V, "Hâm mộ các anh lâu rồi, vậy nói chuyện chút cho vui em ơi", false));
		arrayListTam.add(new BtsMesseger(Constance.Jimin,
				"Nhóm chát này các anh để tâm sự những chuyện cuộc sống hàng ngày. Em vào nhóm có gì cứ chia sẻ nha !",
				false));
		arrayListTam.add(new BtsMesseger(Constance.Rm, "Rất vui được gặp em _ Fan hâm mộ của nhóm", false));
		arrayListTam
				.add(new BtsMesseger(Constance.Rm,
						"Anh nghĩ trong một dịp không xa nhóm sẽ trao cơ hội cho em cũng như các fan hâm mộ khác làm việc cùng nhóm BTS ",
						false));
		arrayListTam.add(new BtsMesseger(Constance.Me,
				"Được nói chuyện cùng các anh , em vui quá! 0000 Nghe có cơ hội gặp được các anh em vui quá!", true));
		arrayListTam.add(new BtsMesseger(Constance.Jun_kook, "Em có thể nhắn tin bất cứ lúc nào với bọn anh. ", false));
		arrayListTam
				.add(new BtsMesseger(Constance.Suga,
						"Các anh sẽ chia sẻ kiến thức âm nhạc và cho e biết lịch trình biểu diễn của nhóm để em tiện theo dõi",
						false));
		arrayListTam.add(new BtsMesseger(Constance.V, "Các anh sẽ nói chuyện với em sau nha!", false));
		arrayListTam.add(new BtsMesseger(Constance.V, "Rất vui được gặp em", false));
		arrayListTam.add(new BtsMesseger(Constance.Jimin, "Rất vui được gặp em", false));
		arrayListTam
				.add(new BtsMesseger(Constance.Me,
						"Vâng ! Chắc các anh bận rồi . I LOVE BTS 0000  Em cảm ơn đã cho em trò chuyện cùng các anh! ",
						true));
		arrayListTam.add(new BtsMesseger(Constance.Jun_kook, "Ok ! Chào em nha", false));
		arrayListTam.add(new BtsMesseger(Constance.Me, "Vâng ạ ! 0000  Bye các anh đẹp!", true));
		suKien();
	}

	@Override
	protected void onDestroy() {
		mySong.release();
		super.onDestroy();
	}

	public void suKien() {
		recyclerView = findViewById(R.id.rcView);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		arrayList = new ArrayList<>();
		btsMessengerAdapter = new BtsMessengerAdapter(arrayList, getApplicationContext());
		btsMessengerAdapter.setMyItemOnclick(new MyItemOnClick() {
			@Override
			public void onClick(String action, int position) {
				btsMessegerIntent = arrayList.get(position);
			}
		});
		recyclerView.setAdapter(btsMessengerAdapter);
		// Opening run: each tick advances i and appends that entry whatever its sender, so the
		// tick count decides how far it reads; indices 0 to 4 are other members and index 5 is the
		// first user entry.
		TimerUtils.timeInterver(5, new CallBack() {
			@Override
			public void init() {
			}

			@Override
			public void callBackTime(int time) {
				i++;
				BtsMesseger btsMesseger = arrayListTam.get(i);
				arrayList.add(btsMesseger);
				btsMessengerAdapter.notifyDataSetChanged();
				recyclerView.smoothScrollToPosition(arrayList.size() - 1);
			}

			@Override
			public void callBackDone() {
				// Once the run ends the button switches to the botron3 background and accepts
				// clicks.
				ll_sendMs.setBackgroundResource(R.drawable.botron3);
				ll_sendMs.setEnabled(true);
			}
		});
		ll_sendMs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The send path runs inside the ad callback: take the next entry, split it into
				// its two replies and offer them in a dialog.
				ads.onShowInter("", MainActivity.this, 75, ad -> {
					ll_sendMs.setBackgroundResource(R.drawable.botron2);
					try {
						// If get runs past the end, or the text has no "0000" so arrStr[1] throws,
						// the catch below undoes this step before the dialog is shown.
						i++;
						btsMesseger = arrayListTam.get(i);
						// split drops trailing empty strings, so a text ending in "0000" also
						// yields one part and lands in the catch.
						final String[] arrStr = btsMesseger.NoiDung.split("0000");
						final Dialog dialog = new Dialog(MainActivity.this);
						dialog.setContentView(R.layout.custom_dialog);
						// A dialog closed without a choice hands the entry back to the send button.
						dialog.setOnCancelListener(d -> i--);
						TextView tv_tn1 = dialog.findViewById(R.id.tv_tn1);
						TextView tv_tn2 = dialog.findViewById(R.id.tv_tn2);
						tv_tn1.setText(arrStr[0]);
						tv_tn2.setText(arrStr[1]);
						dialog.show();
						tv_tn1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// Only the chosen half stays on the script entry before it is
								// shown.
								btsMesseger.NoiDung = arrStr[0];
								arrayList.add(btsMesseger);
								btsMessengerAdapter.notifyDataSetChanged();
								recyclerView.smoothScrollToPosition(arrayList.size() - 1);
								// Follow-up run after a reply: a tick appends the next entry only
								// if it has a single part; on the next user entry, or past the
								// script's end where get throws, i steps back so the next send
								// reads that entry again.
								TimerUtils.timeInterver(5, new CallBack() {
									@Override
									public void init() {
									}

									@Override
									public void callBackTime(int time) {
										try {
											i++;
											btsMesseger = arrayListTam.get(i);
											String[] arrStr = btsMesseger.NoiDung.split("0000");
											Log.e("DAQTAAAA", arrStr.length + "");
											if (arrStr.length == 1) {
												arrayList.add(btsMesseger);
												btsMessengerAdapter.notifyDataSetChanged();
												recyclerView.smoothScrollToPosition(arrayList.size() - 1);
											} else {
												i--;
											}
										} catch (Exception e) {
											i--;
										}
									}

									@Override
									public void callBackDone() {
										ll_sendMs.setBackgroundResource(R.drawable.botron3);
										ll_sendMs.setEnabled(true);
									}
								});
							}
						});
						tv_tn2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								// Mirrors the first option, storing arrStr[1] and starting the
								// same follow-up run.
								btsMesseger.NoiDung = arrStr[1];
								arrayList.add(btsMesseger);
								btsMessengerAdapter.notifyDataSetChanged();
								recyclerView.smoothScrollToPosition(arrayList.size() - 1);
								TimerUtils.timeInterver(5, new CallBack() {
									@Override
									public void init() {
									}

									@Override
									public void callBackTime(int time) {
										try {
											i++;
											btsMesseger = arrayListTam.get(i);
											String[] arrStr = btsMesseger.NoiDung.split("0000");
											Log.e("DAQTAAAA", arrStr.length + "");
											if (arrStr.length == 1) {
												arrayList.add(btsMesseger);
												btsMessengerAdapter.notifyDataSetChanged();
												recyclerView.smoothScrollToPosition(arrayList.size() - 1);
											} else {
												i--;
											}
										} catch (Exception e) {
											i--;
										}
									}

									@Override
									public void callBackDone() {
										ll_sendMs.setBackgroundResource(R.drawable.botron3);
										ll_sendMs.setEnabled(true);
									}
								});
							}
						});
						Log.e("tag", "Click send messeger" + arrStr[0] + "---" + arrStr[1]);
					} catch (Exception e) {
						// Restores i so the same entry is tried again on the next send.
						i--;
						Log.e("tag", "Click s" + i);
					}
				});
			}
		});
	}
}
