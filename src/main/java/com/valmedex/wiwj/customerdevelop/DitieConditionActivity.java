/*
 * Android screen that lets the user pick subway stations, grouped by line, as a search condition.
 * On creation it fetches the line list over HTTP, then parseDiTieList turns each line into a group
 * header and each station into a checkable cell, pre-checking those named in the incoming "lsList"
 * extra. The parallel lists grouplist_ditie and childlist_ditie share indexes with ditieList, and
 * the adapter, the click handlers and saveSelect all read and change them. Saving walks the
 * checked cells, builds a display string and a LineInfoVO list, and returns them with result code
 * 666.
 */
package com.valmedex.wiwj.customerdevelop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.wiwj.R;
import com.valmedex.wiwj.base.BaseActivity;
import com.valmedex.wiwj.net.callback.StringCallback;
import com.valmedex.wiwj.newversion.api.HttpHelper;
import com.valmedex.wiwj.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.app.common.dto.AppResult;
import org.app.subway.dto.LineDto;
import org.app.subway.dto.StationDto;
import org.app.subway.dto.SubWayDto;
import org.app.tenantinfo.vo.LineInfoVO;
import org.app.tenantinfo.vo.StationInfoVO;
import org.json.JSONException;

/**
 * 选房条件地铁选择界面
 * 
 */
public class DitieConditionActivity extends BaseActivity {
	private ImageView iv_title_left; // 标题栏左边的返回键
	private TextView tv_title_middle; // 标题
	private TextView iv_title_right; // 保存键

	private ExpandableListView ditieListBox;// 地铁列表
	private ZDListViewAdapter adapter_ditie;
	/**
	 * Group headers as ExpandGroupVM, one per line, in the same order as ditieList; index i here,
	 * in childlist_ditie and in ditieList all refer to the same line.
	 */
	private ArrayList<Object> grouplist_ditie;
	/**
	 * Station cells per group; every read casts the element to DiTieXianLuCellVm, so only that
	 * type may be added.
	 */
	private ArrayList<List<Object>> childlist_ditie;

	/**
	 * Each entry is a one-key map from line id to one station id, so a line with three checked
	 * stations contributes three maps.
	 */
	private List<Map<String, String>> saveDiTieCodes;// 存储选择后的地铁项

	/**
	 * Returned as the whereFrom extra: stays empty until saveSelect runs over a built list, then
	 * becomes "ditie".
	 */
	private String hasSaved = "";
	/**
	 * Built by saveSelect as a line name followed by its stations, comma separated, with lines
	 * joined by a semicolon.
	 */
	private String selectStationName = "";
	private List<LineInfoVO> lineInfo = new ArrayList<LineInfoVO>();
	/**
	 * Together with isFirstTime, scratch state for saveSelect, reset per line, so the line name
	 * goes in front of only the first checked station.
	 */
	private String lineName = "";// 记录线路名称
	/**
	 * Scratch objects for saveSelect: the line being filled and the station just added to it.
	 */
	private LineInfoVO liv;
	private StationInfoVO siv;
	private boolean isFirstTime = true;
	/**
	 * Stays null until the network response is parsed; init and parseDiTieList both test for null.
	 */
	private List<LineDto> ditieList;// 用于存存地铁集合

	/**
	 * 创建视图
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ditie_condition);
		init();
	}

	/**
	 * 初始化标题栏和地铁列表
	 */
	private void init() {
		ditieListBox = (ExpandableListView) findViewById(R.id.ditieListBox);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		iv_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_title_middle = (TextView) findViewById(R.id.tv_title_middle);
		iv_title_right = (TextView) findViewById(R.id.tv_title_right);
		tv_title_middle.setText("地铁线路");
		iv_title_right.setText("保存");
		iv_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// saveSelect runs before the extras are read so they carry the fresh selection.
				saveSelect();
				Intent intent = new Intent();
				intent.putExtra("whereFrom", hasSaved);
				intent.putExtra("selectStationName", selectStationName);
				// The cast picks the putExtra overload taking a Serializable; the ArrayList held
				// in lineInfo is one.
				intent.putExtra("lineInfo", (Serializable) lineInfo);
				setResult(666, intent);
				finish();
			}
		});
		// 加载地铁列表
		if (ditieList == null) {
			getDiTieList();
		} else {
			parseDiTieList();
		}
	}

	/**
	 * 保存已选择的地铁
	 */
	private void saveSelect() {
		// No list has been built yet, so nothing is saved and whereFrom comes back empty.
		if (childlist_ditie == null) {
			hasSaved = "";
			return;
		}
		if (childlist_ditie != null) {// 在Map中存入地铁项
			if (saveDiTieCodes == null) {
				saveDiTieCodes = new ArrayList<Map<String, String>>();
			}
			// Cleared so that saving twice does not duplicate the pairs.
			saveDiTieCodes.clear();

			int lineCount = 0;// 已有选中站点的线路数
			for (int i = 0; i < childlist_ditie.size(); i++) {
				// Both flags reset for each line so the line name is written again before the
				// first checked station of the next line.
				lineName = "";
				isFirstTime = true;
				List<Object> childList = childlist_ditie.get(i);
				String id = "";
				// The line id becomes the key of each saved pair and the id of the new LineInfoVO
				// for this group.
				if (ditieList != null && ditieList.size() > i) {
					id = String.valueOf(ditieList.get(i).getId());
					liv = new LineInfoVO();
					liv.setId(id);
					liv.setStationInfo(new ArrayList<StationInfoVO>());
				}
				for (int j = 0; j < childList.size(); j++) {
					DiTieXianLuCellVm vm = (DiTieXianLuCellVm) childList.get(j);
					if (vm.isChecked) {
						// Checked cells without a station id are skipped, neither saved nor shown.
						if (vm.ditieautoID == null || vm.ditieautoID.equals("")) {
							continue;
						}
						// The first checked station of a line gets the line name prefix; later
						// ones take the else branch, which clears lineName and isFirstTime so no
						// prefix follows. E.g. line L1 with A and B checked, then L2 with C:
						// "L1,A,B," becomes "L1,A,B;" before "L2,C," is added, giving
						// "L1,A,B;L2,C,".
						if (CommonUtils.isNull(lineName) && isFirstTime) {
							lineName = ditieList.get(i).getLineName() + ",";
							// 不同线路之间用分号分隔
							if (lineCount > 0) {
								// Swaps the trailing comma of the previous line's last station for
								// a semicolon; lineCount > 0 means earlier text exists, so the
								// string is not empty here.
								selectStationName = selectStationName.substring(
										0, selectStationName.length() - 1)
										+ ";";
							}
							lineCount++;
						} else {
							lineName = "";
							isFirstTime = false;
						}
						// Pair keyed by line id, the form isCodeRepeat_ditie matches against.
						Map<String, String> map = new HashMap<String, String>();
						map.put(id, vm.ditieautoID);
						saveDiTieCodes.add(map);

						siv = new StationInfoVO();
						siv.setId(vm.ditieautoID);
						liv.getStationInfo().add(siv);

						selectStationName = selectStationName + lineName
								+ vm.ditieName + ",";
					}
				}
				// Only lines with at least one saved station are added to lineInfo.
				if (liv.getStationInfo().size() > 0)
					lineInfo.add(liv);
			}
		}
		hasSaved = "ditie";
	}

	/**
	 * 解析地铁列表并设置适配器
	 */
	private void parseDiTieList() {
		if (ditieList == null) {
			return;
		}
		// 取得之前选择的地铁项
		getDiTieSelect();

		// Lists are rebuilt from scratch, replacing any earlier cells and their checked state.
		grouplist_ditie = new ArrayList<Object>();
		childlist_ditie = new ArrayList<List<Object>>();

		for (int groupPosition = 0; groupPosition < ditieList.size(); groupPosition++) {
			boolean onlyOneChecked = true; // 只在第一个选中项时标记本组
			LineDto linedto = ditieList.get(groupPosition);
			ExpandGroupVM groupVM = new ExpandGroupVM(linedto.getLineName(),
					false);
			List<StationDto> stationList = linedto.getStationList();
			List<Object> childlist = new ArrayList<Object>();
			for (int cellPosition = 0; cellPosition < stationList.size(); cellPosition++) {
				StationDto station = stationList.get(cellPosition);

				DiTieXianLuCellVm cellVM = new DiTieXianLuCellVm();
				cellVM.ditieautoID = String.valueOf(station.getId());
				cellVM.ditieName = station.getStationName();

				// A station starts checked when its (line id, station id) pair is among the saved
				// codes, and the first such station marks its group as having a selection.
				if (isCodeRepeat_ditie(String.valueOf(linedto.getId()),
						String.valueOf(cellVM.ditieautoID), saveDiTieCodes)) {
					cellVM.isChecked = true;
					if (onlyOneChecked) {
						onlyOneChecked = false;
						groupVM.setHad(true);
					}
				} else {
					cellVM.isChecked = false;
				}
				childlist.add(cellVM);
			}
			grouplist_ditie.add(groupVM);
			childlist_ditie.add(childlist);
		}

		// The adapter callbacks read grouplist_ditie and childlist_ditie directly, so changes to
		// cells show after notifyDataSetChanged.
		adapter_ditie = new ZDListViewAdapter(grouplist_ditie, childlist_ditie) {

			@Override
			public View initGenericView() {
				return getView(DitieConditionActivity.this,
						R.layout.advancedsearchgrouplayout);
			}

			@Override
			public View getGenericView(final int groupPosition, Object obj,
					boolean isexpanded, View convertview) {

				ExpandGroupVM groupVM = (ExpandGroupVM) obj;

				// Arrow image follows the expanded state.
				if (isexpanded) {
					((ImageView) convertview.findViewById(R.id.advanced_ico))
							.setImageResource(R.drawable.advancedsearchdown);
				} else {
					((ImageView) convertview.findViewById(R.id.advanced_ico))
							.setImageResource(R.drawable.advancedsearchright);

				}

				((TextView) convertview.findViewById(R.id.advanced_text))
						.setText(groupVM.getText());

				// 如果这组有选中项
				if (groupVM.isHad() && isexpanded == false) {
					convertview.findViewById(R.id.advanced_selected)
							.setVisibility(View.VISIBLE);
				} else {
					convertview.findViewById(R.id.advanced_selected)
							.setVisibility(View.GONE);
				}

				// The clear button appears only on an expanded group with a checked station, while
				// the selection marker above shows only on a collapsed one. The group position
				// rides in the view tag so the listener knows which group to clear; the else
				// branch strips tag and listener from recycled views.
				View deleteView = convertview
						.findViewById(R.id.advanced_clear);
				if (isexpanded && isSelected_DiTie(groupPosition)) {
					deleteView.setVisibility(View.VISIBLE);
					deleteView.setTag(groupPosition);
					deleteView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View clickedView) {
							// The tag holds the group position; if it fails to parse, an error
							// toast shows instead of clearing.
							String tagString = clickedView.getTag().toString();
							if (tagString != null) {
								try {
									int i = Integer.parseInt(tagString);
									clearDiTieListSelectedForGroup(i);
									adapter_ditie.notifyDataSetChanged();
								} catch (NumberFormatException e) {
									showToast("数据错误");
								}
							}
						}
					});
				} else {
					deleteView.setVisibility(View.GONE);
					deleteView.setOnClickListener(null);
					deleteView.setTag(null);
				}
				return convertview;
			}

			@Override
			public View initChildrenView() {
				return getView(DitieConditionActivity.this,
						R.layout.cellview_ditie_xianlu);
			}

			@Override
			public View getChildrenView(int groupPosition, int cellPosition,
					Object obj, View convertview) {

				if (obj instanceof DiTieXianLuCellVm) {
					DiTieXianLuCellVm cellVM = (DiTieXianLuCellVm) obj;

					((TextView) convertview
							.findViewById(R.id.ditieMingChengTextView))
							.setText(cellVM.ditieName);

					// Drawing a cell also updates its group flag: a checked cell sets it, an
					// unchecked one recomputes it from the whole group, so the header marker
					// follows toggles.
					ExpandGroupVM groupVM = (ExpandGroupVM) grouplist_ditie
							.get(groupPosition);

					if (cellVM.isChecked) {// 根据isChecked显示选中状态
						if (groupVM.isHad() != true) {
							groupVM.setHad(true);
						}
						// Two overlaid views stand for the checked and unchecked box; alpha 1
						// shows one and alpha 0 hides the other.
						convertview.findViewById(R.id.xuanzeCheckBox1)
								.setAlpha(1.0f);
						convertview.findViewById(R.id.xuanzeCheckBox2)
								.setAlpha(0.0f);
					} else {
						groupVM.setHad(isSelected_DiTie(groupPosition));
						convertview.findViewById(R.id.xuanzeCheckBox1)
								.setAlpha(0.0f);
						convertview.findViewById(R.id.xuanzeCheckBox2)
								.setAlpha(1.0f);
					}
				}
				return convertview;
			}
		};
		ditieListBox.setAdapter(adapter_ditie);

		ditieListBox
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// Tapping a station flips its checked state and redraws; returning false
						// leaves the click unconsumed.
						List<Object> childlist = childlist_ditie
								.get(groupPosition);
						DiTieXianLuCellVm cellVM = (DiTieXianLuCellVm) childlist
								.get(childPosition);

						cellVM.isChecked = !cellVM.isChecked;
						adapter_ditie.notifyDataSetChanged();
						return false;
					}
				});

	}

	/**
	 * 清除地铁选择项
	 * 
	 * @param groupPosition
	 */
	private void clearDiTieListSelectedForGroup(int groupPosition) {
		// Unchecks every station in the group and clears its header flag; a bad position or cell
		// type is caught and reported by a toast.
		try {
			List<Object> childList = childlist_ditie.get(groupPosition);
			for (int i = 0, len = childList.size(); i < len; i++) {
				((DiTieXianLuCellVm) childList.get(i)).isChecked = false;
			}

			// 取出本组标题
			Object generic = grouplist_ditie.get(groupPosition);
			ExpandGroupVM groupvm = (ExpandGroupVM) generic;
			groupvm.setHad(false);

		} catch (Exception e) {
			showToast("数据错误");
		}
	}

	/**
	 * 处理返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the same extras as save but without running saveSelect, so they hold
		// whatever the last save produced, empty at first.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("whereFrom", hasSaved);
			intent.putExtra("selectStationName", selectStationName);
			intent.putExtra("lineInfo", (Serializable) lineInfo);
			setResult(666, intent);
			finish();
			return true;
		}
		return false;
	}

	@Override
	protected void addToList() {

	}

	/**
	 * 判断组中是否有选中项
	 * 
	 * @param groupPosition
	 * @return
	 */
	private boolean isSelected_DiTie(int groupPosition) {

		// Stops at the first checked cell; an empty group yields false.
		boolean result = false;
		List<Object> childList = childlist_ditie.get(groupPosition);
		for (int i = 0; i < childList.size(); i++) {
			DiTieXianLuCellVm vm = (DiTieXianLuCellVm) childList.get(i);
			result = vm.isChecked;
			if (result == true)
				break;
		}
		return result;
	}

	/**
	 * 判断该线路的站点是否在已选择的地铁项中
	 */
	private boolean isCodeRepeat_ditie(String lineCode, String code,
			List<Map<String, String>> saveDiTieCodes) {
		// Linear scan of the one-key maps; a null list means nothing was passed in and no station
		// matches. E.g. saved [{"3":"17"}] matches line "3" station "17" but not line "4" station
		// "17".
		if (saveDiTieCodes != null) {
			for (int i = 0; i < saveDiTieCodes.size(); i++) {
				if (saveDiTieCodes.get(i).containsKey(lineCode)) {
					if (code.equals(saveDiTieCodes.get(i).get(lineCode))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 得到传过来的原来选择的地铁项目 以便反白
	 */
	private void getDiTieSelect() {
		// The result is the lsList extra itself, which is null if the caller sent none;
		// isCodeRepeat_ditie treats null as no selection.
		saveDiTieCodes = new ArrayList<Map<String, String>>();
		if (saveDiTieCodes.size() == 0) {
			Intent intent = getIntent();
			saveDiTieCodes = (List<Map<String, String>>) intent
					.getSerializableExtra("lsList");
		}
	}

	/**
	 * 获取地铁列表
	 */
	private void getDiTieList() {
		// On success stores the line list and builds the screen; otherwise shows the server's
		// error message, or a failure toast when the request fails.
		HttpHelper.get("/subway/getSubWayInfo", HttpHelper.getParamMap(),
				new StringCallback() {
					@Override
					public void onResponse(String response, int id)
							throws JSONException {
						Gson gson = new Gson();
						// The TypeToken keeps the generic type so Gson can fill the SubWayDto
						// inside the result.
						AppResult<SubWayDto> result = gson.fromJson(
								response,
								new TypeToken<AppResult<SubWayDto>>() {
								}.getType());
						if (result.isSuccess()) {
							SubWayDto subWayDto = result.getData();
							ditieList = subWayDto.getLineList();
							parseDiTieList();
						} else {
							showToast(result.getErrorMsg());
						}
					}

					@Override
					public void onError(Call request, Exception e, int id) {
						showToast("获取地铁列表失败");
					}
				});
	}
}
