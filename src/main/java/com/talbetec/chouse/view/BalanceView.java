/*
 * Shows a two-row panel of money figures, where each cell pairs a left-aligned title label with a
 * right-aligned value label. Row one holds income, expense and an optional transfer cell. Row two
 * holds a subtotal and a total. createControl builds every view once, and setType then chooses
 * which cells are visible. The setData overloads only change label text, passing each amount
 * through CHHeader.transMoney. setUseTotal hides or shows the total cell on its own, but any later
 * setType call makes that cell VISIBLE again.
 */
package com.talbetec.chouse.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHStr;

public class BalanceView extends BRLinear {

	/**
	 * Layout modes read by setType. A value outside these three leaves every visibility as it was,
	 * which after construction means all cells are shown.
	 */
	public static final int TYPE_TOTAL = 0;
	public static final int TYPE_CUMUL = 1;
	public static final int TYPE_SERCH = 2; // 수지 - 검색용

	/**
	 * Values for the dayBal argument of the month/day setData overloads, used to pick the subtotal
	 * title. VIEW_SERCH, like any value not tested there, falls through to the ID_BALANCE title.
	 */
	public static final int VIEW_MONTH = 0;
	public static final int VIEW_MONTH_DET = 1;
	public static final int VIEW_DAY_ALL = 3;
	public static final int VIEW_DAY_DET = 4;
	public static final int VIEW_SERCH = 6;

	private int m_nType = TYPE_TOTAL;
	private BRLinear m_layoutRow1;
	private BRLinear m_layoutRow2;
	/**
	 * Spacer with weight 100 in row two, the width of one title/value pair (50 + 50). All three
	 * known types hide it, so Sub and Total spread across the whole row.
	 */
	private View m_vDummy;
	/**
	 * Kept as a field so that setType can hide this divider together with the transfer cells, and
	 * no lone line is left behind.
	 */
	private View m_lineIc;

	private BRLabel m_labelTitleEx;
	private BRLabel m_labelTitleIn;
	private BRLabel m_labelTitleIc;
	private BRLabel m_labelTitleSub;
	private BRLabel m_labelTitleTotal;

	private BRLabel m_labelEx;
	private BRLabel m_labelIn;
	private BRLabel m_labelIc;
	private BRLabel m_labelSub;
	private BRLabel m_labelTotal;

	/**
	 * Same as passing TYPE_TOTAL to the two-argument constructor.
	 */
	public BalanceView(Context context) {
		super(context);
		m_nType = TYPE_TOTAL;
		createControl();
	}

	public BalanceView(Context context, int type) {
		super(context);
		// Stored before createControl, because createControl ends by calling setType(m_nType).
		m_nType = type;
		createControl();
	}

	private void createControl() {

		int bgColor = 0xFFF2F2F5;
		int lineColor = 0xFFCCCCCC;

		this.setBackgroundColor(bgColor);
		this.setOrientation(BRLinear.VERTICAL);

		m_layoutRow1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutRow2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);

		this.addView(CreateUtil.createLineView(getContext(), true, 1, lineColor));
		// Height 0 with weight 1 on both rows makes them share the height left after the 1px lines
		// equally.
		this.addView(m_layoutRow1, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		this.addView(CreateUtil.createLineView(getContext(), true, 1, lineColor));
		this.addView(m_layoutRow2, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));

		// 제목 라벨
		m_labelTitleEx = CreateUtil.createLabel(getContext(), CHStr.ID_EXPENSE, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CHHeader.CTextBlack);
		m_labelTitleIn = CreateUtil.createLabel(getContext(), CHStr.ID_INCOME, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CHHeader.CTextBlack);
		m_labelTitleIc = CreateUtil.createLabel(getContext(), CHStr.ID_TRANSFER, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CHHeader.CTextBlack);
		m_labelTitleSub = CreateUtil.createLabel(getContext(), CHStr.ID_MONBALANCE, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CHHeader.CTextBlack);
		m_labelTitleTotal = CreateUtil.createLabel(getContext(), CHStr.ID_TOTBALAN, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CHHeader.CTextBlack);

		// 실제 데이터 라벨
		m_labelEx = CreateUtil.createLabel(getContext(), "", Gravity.RIGHT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextExpese);
		m_labelIn = CreateUtil.createLabel(getContext(), "", Gravity.RIGHT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextIncome);
		m_labelIc = CreateUtil.createLabel(getContext(), "", Gravity.RIGHT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextBlack);
		m_labelSub = CreateUtil.createLabel(getContext(), "", Gravity.RIGHT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextBlack);
		m_labelTotal = CreateUtil.createLabel(getContext(), "", Gravity.RIGHT | Gravity.CENTER_VERTICAL, 14, CHHeader.CTextBlack);

		// 이체 라인
		m_lineIc = CreateUtil.createLineView(getContext(), false, 1, lineColor);

		// 배치
		m_layoutRow1.addView(CreateUtil.createLineView(getContext(), false, 1, lineColor));
		// Each cell is split 50/50 between title and value. Income comes first in the row, ahead
		// of expense. When transfer is hidden, row one has four weight-50 cells, each a quarter of
		// the width. In TYPE_SERCH it has six, each a sixth.
		m_layoutRow1.addView(m_labelTitleIn, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow1.addView(m_labelIn, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow1.addView(CreateUtil.createLineView(getContext(), false, 1, lineColor));
		m_layoutRow1.addView(m_labelTitleEx, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow1.addView(m_labelEx, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow1.addView(m_lineIc);
		m_layoutRow1.addView(m_labelTitleIc, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow1.addView(m_labelIc, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));

		m_vDummy = new View(getContext());
		m_layoutRow2.addView(m_vDummy, new LinearParam(0, LayoutParams.MATCH_PARENT, 100));
		m_layoutRow2.addView(CreateUtil.createLineView(getContext(), false, 1, lineColor));
		m_layoutRow2.addView(m_labelTitleSub, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow2.addView(m_labelSub, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow2.addView(CreateUtil.createLineView(getContext(), false, 1, lineColor));
		m_layoutRow2.addView(m_labelTitleTotal, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));
		m_layoutRow2.addView(m_labelTotal, new LinearParam(0, LayoutParams.MATCH_PARENT, 50));

		// Must run last, because setType touches m_vDummy, m_lineIc and the total and transfer
		// labels, and all of them have to exist by then.
		setType(m_nType);
	}

	public void setType(int type) {
		m_nType = type;

		// TYPE_TOTAL and TYPE_CUMUL differ only in the total title text: ID_TOTBALAN versus
		// ID_CUMBALAN.
		if (m_nType == TYPE_TOTAL) { // 총 가계부상의 예산 현황
			m_vDummy.setVisibility(View.GONE);
			m_labelTitleTotal.setVisibility(View.VISIBLE);
			m_labelTotal.setVisibility(View.VISIBLE);
			m_labelTitleTotal.setText(CHStr.ID_TOTBALAN);
			m_labelTitleIc.setVisibility(View.GONE);
			m_labelIc.setVisibility(View.GONE);
			m_lineIc.setVisibility(View.GONE);
		} else if (m_nType == TYPE_CUMUL) { // 누적 가계부 상의 현황
			m_vDummy.setVisibility(View.GONE);
			m_labelTitleTotal.setVisibility(View.VISIBLE);
			m_labelTotal.setVisibility(View.VISIBLE);
			m_labelTitleTotal.setText(CHStr.ID_CUMBALAN);
			m_labelTitleIc.setVisibility(View.GONE);
			m_labelIc.setVisibility(View.GONE);
			m_lineIc.setVisibility(View.GONE);
		} else if (m_nType == TYPE_SERCH) { // 검색용 - 이체 항목도 표시
			// The only mode that shows the transfer title, value and divider.
			m_vDummy.setVisibility(View.GONE);
			m_labelTitleTotal.setVisibility(View.VISIBLE);
			m_labelTotal.setVisibility(View.VISIBLE);
			m_labelTitleTotal.setText(CHStr.ID_TOTBALAN);
			m_labelTitleIc.setVisibility(View.VISIBLE);
			m_labelIc.setVisibility(View.VISIBLE);
			m_lineIc.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * INVISIBLE, unlike GONE, keeps the weight-50 space, so the subtotal cell stays the same width
	 * and position when the total is hidden.
	 */
	public void setUseTotal(boolean use) {
		if (use) {
			m_labelTitleTotal.setVisibility(View.VISIBLE);
			m_labelTotal.setVisibility(View.VISIBLE);
		} else {
			m_labelTitleTotal.setVisibility(View.INVISIBLE);
			m_labelTotal.setVisibility(View.INVISIBLE);
		}
	}

	// real data @ double
	public void setData(double dEx, double dIn, double dSub) {
		// Concatenating a double with "" gives Java's Double.toString form, so 1500 arrives at
		// transMoney as "1500.0" and 12000000 as "1.2E7". This overload leaves the titles, the
		// total and the transfer cell unchanged.
		m_labelEx.setText(CHHeader.transMoney("" + dEx));
		m_labelIn.setText(CHHeader.transMoney("" + dIn));
		m_labelSub.setText(CHHeader.transMoney("" + dSub));
	}

	// real data @ double
	public void setData(int month, int dayBal, double dEx, double dIn, double dSub, double dTotal) {
		// Sets the subtotal title from dayBal. For VIEW_MONTH the title is the month number
		// followed by ID_MONBALANCE, so month 3 gives "3" plus that text.
		if (dayBal == VIEW_DAY_ALL) {
			m_labelTitleSub.setText(CHStr.ID_DAYBALANCE);
		} else if(dayBal == VIEW_DAY_DET) {
			m_labelTitleSub.setText(CHStr.ID_TOTAL);
		} else if (dayBal == VIEW_MONTH) {
			if (App.gIndexLanguge == App.KOR)
				m_labelTitleSub.setText(month
						+ CHStr.ID_MONBALANCE);
			else
				m_labelTitleSub.setText(month
						+ CHStr.ID_MONBALANCE);
		} else if (dayBal == VIEW_MONTH_DET)
			m_labelTitleSub.setText(CHStr.ID_TOTAL);
		else
			m_labelTitleSub.setText(CHStr.ID_BALANCE);
		// This overload has no transfer argument, so m_labelIc keeps whatever text it already had.
		m_labelEx.setText(CHHeader.transMoney("" + dEx));
		m_labelIn.setText(CHHeader.transMoney("" + dIn));
		m_labelSub.setText(CHHeader.transMoney("" + dSub));
		m_labelTotal.setText(CHHeader.transMoney("" + dTotal));
	}

	// real data @ double
	public void setData(int month, int dayBal, double dEx, double dIn,
			double dIc, double dSub, double dTotal) {
		// Chooses the title with the same rules as the six-argument overload.
		if (dayBal == VIEW_DAY_ALL) {
			m_labelTitleSub.setText(CHStr.ID_DAYBALANCE);
		} else if(dayBal == VIEW_DAY_DET) {
			m_labelTitleSub.setText(CHStr.ID_TOTAL);
		} else if (dayBal == VIEW_MONTH) {
			if (App.gIndexLanguge == App.KOR)
				m_labelTitleSub.setText(month
						+ CHStr.ID_MONBALANCE);
			else
				m_labelTitleSub.setText(month
						+ CHStr.ID_MONBALANCE);
		} else if (dayBal == VIEW_MONTH_DET)
			m_labelTitleSub.setText(CHStr.ID_TOTAL);
		else
			m_labelTitleSub.setText(CHStr.ID_BALANCE);
		m_labelEx.setText(CHHeader.transMoney("" + dEx));
		m_labelIn.setText(CHHeader.transMoney("" + dIn));
		// Set in every mode, but only shown when the type is TYPE_SERCH.
		m_labelIc.setText(CHHeader.transMoney("" + dIc));
		m_labelSub.setText(CHHeader.transMoney("" + dSub));
		m_labelTotal.setText(CHHeader.transMoney("" + dTotal));
	}

	// real data @ string
	public void setData(String strEx, String strIn, String strSub) {
		// The strings go to transMoney without conversion. The titles, the total and the transfer
		// cell are not changed.
		m_labelEx.setText(CHHeader.transMoney(strEx));
		m_labelIn.setText(CHHeader.transMoney(strIn));
		m_labelSub.setText(CHHeader.transMoney(strSub));
	}

	// real data @ string
	public void setData(String strEx, String strIn, String strSub, String strTotal) {
		m_labelEx.setText(CHHeader.transMoney(strEx));
		m_labelIn.setText(CHHeader.transMoney(strIn));
		m_labelSub.setText(CHHeader.transMoney(strSub));
		// Unlike the three-string overload, this one also fills the total value.
		m_labelTotal.setText(CHHeader.transMoney(strTotal));
	}

	// real data @ string
	public void setData(String strEx, String strIn, String strIc, String strSub, String strTotal) {
		m_labelEx.setText(CHHeader.transMoney(strEx));
		m_labelIn.setText(CHHeader.transMoney(strIn));
		// The only string overload that fills the transfer value.
		m_labelIc.setText(CHHeader.transMoney(strIc));
		m_labelSub.setText(CHHeader.transMoney(strSub));
		m_labelTotal.setText(CHHeader.transMoney(strTotal));
	}
}
