/*
 * Shows a modal picture panel for a record's receipt image and lets the user pick a gallery image
 * or take a camera photo to replace it. show() loads the starting image, then a chosen or captured
 * image comes back through onActivityResult, which the hosting Activity must forward. The chosen
 * bitmap is held in m_bitmap until Save or Cancel reports it to the OnPicturePopupListener. The
 * popup never writes the image itself: Save only builds a relative target path and passes it with
 * the bitmap. The camera flow keeps the temp file path in m_TakePath between startActivity and
 * onActivityResult.
 */
package com.talbetec.chouse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.chouse.common.CHDataCtrl;
import com.talbetec.chouse.common.CHHeader;
import com.talbetec.chouse.common.CHSize;
import com.talbetec.chouse.common.CHStr;
import com.talbetec.chouse.common.CHTheme;
import com.talbetec.chouse.format.RegistData;
import com.talbetec.chouse.view.sub.ImageBtn;
import com.talbetec.chouse.view.sub.ReceiptCtrl;
import com.talbetec.chouse.view.sub.ZoomImageView;
import com.jaldalor.chouse.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Implements both click interfaces: ImageBtn clicks go to onBtnClick (save, cancel, expand), plain
 * View clicks go to onClick (select, take, info).
 */
public class PicturePopup extends BRFrame implements ImageBtn.OnBtnClickListener, View.OnClickListener {

    /**
     * Only TYPE_NORMAL gets the drawable background; any other type value gives a plain white
     * panel.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_INPUT1 = 1;

    public static final int ID_CANCEL = 100;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; the
     * host must forward results unchanged.
     */
    public static final int REQ_CODE_SELECT = 453565;
    public static final int REQ_CODE_TAKE = 653423;

    /**
     * .jpg names the camera temp file; .gyf marks images that show() loads through ReceiptCtrl and
     * ends the path reported on Save.
     */
    public static final String JPEG_FILE_SUFFIX = ".jpg";
    public static final String JPEG_FILE_SUFFIX_NEW = ".gyf";

    private OnPicturePopupListener m_listener;
    private Activity m_activity;
    private int m_nType;

    private BRLinear m_layoutBase, m_layoutTop, m_layoutBottom;
    private BRFrame m_layoutZoom;
    private ZoomImageView m_vZoomImageView;
    private ImageBtn m_btnCancel,  m_btnExpand, m_btnSave;
    private BRLabel m_labelTitle, m_labelError;
    private BRButton m_btnInfo, m_btnSelect, m_btnTake;
    private ImageView m_vImage;

    private BRPopup m_popupMSG;

    /**
     * Record being edited; show() must run before any button click, since onClick reads its
     * imgPath and Save reports its index.
     */
    private RegistData m_rData;
    /**
     * Image currently on screen; null means there is nothing to save or expand.
     */
    private Bitmap m_bitmap;
    /**
     * Absolute path of the camera output file, set before the camera starts and read when its
     * result arrives.
     */
    private String m_TakePath;
    private boolean m_isNew;

    public PicturePopup(Context context, int Type, OnPicturePopupListener listener) {
        super(context);
        m_listener = listener;
        // m_nType must be stored before createControl, because that method picks the background
        // from it.
        m_nType = Type;
        createControl();
    }

    private void createControl() {

        // The semi-transparent full-size frame is clickable so it takes touches instead of letting
        // them reach the views behind it.
        setBackgroundColor(0x44000000);
        setClickable(true);

        m_layoutBase = new BRLinear(getContext(), LinearLayout.VERTICAL);
        if (m_nType == TYPE_NORMAL)m_layoutBase.setBackgroundResource(R.drawable.pupup_bg);
        else m_layoutBase.setBackgroundColor(0xFFFFFFFF);
        addView(m_layoutBase, new FrameParam(0, 0, 0, 0, CHSize.PicPopupWidth, CHSize.PicPopupHeight, Gravity.CENTER));

        int rasize = SizeCtrl.transHeightForCheck(13);
        // Only the first four radius values are nonzero, so the title bar is rounded at the top
        // and square where it meets the image area.
        float[] outerR = new float[] {rasize, rasize, rasize, rasize, 0, 0, 0, 0};
        int[] backColor = { CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE), CHTheme.getColor(CHTheme.ColorID.ID_COLOR_TITLE) };
        m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutTop.setBackgroundDrawable(DrawUtil.getGradientRoundRectBorder(outerR, backColor, 0, 0));
        m_layoutBase.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, CHSize.PicPopupTopHeight));

        LinearParam paramC = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        // Weight 1 with width 0 lets the title take all width left after the three buttons.
        LinearParam paramT = new LinearParam(0, LinearParam.MATCH_PARENT, 1);
        LinearParam paramI = new LinearParam(CHSize.RegistInfoSize, CHSize.RegistInfoSize, 0, Gravity.CENTER_VERTICAL, 0, 0, CHSize.padding10, 0);
        LinearParam paramS = new LinearParam(CHSize.RegistBtnHeight, CHSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

        m_btnCancel = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_BACK), this);
        m_labelTitle = CreateUtil.createLabel(getContext(), CHStr.ID_TITLE_PICPOP, Gravity.CENTER, 18, CHHeader.CTextTitle);

        m_btnInfo = CreateUtil.createButton(getContext(), R.drawable.app_info, this);
        m_btnSave = new ImageBtn(getContext(), CHTheme.getImg(CHTheme.ImageID.ID_IMG_CIRCLE), CHTheme.getImg(CHTheme.ImageID.ID_IMG_DONE), this);

        m_layoutTop.addView(m_btnCancel, paramC);
        m_layoutTop.addView(m_labelTitle, paramT);
        m_layoutTop.addView(m_btnInfo, paramI);
        m_layoutTop.addView(m_btnSave, paramS);

        // Cancel is the only control given an id here.
        m_btnCancel.setId(ID_CANCEL);

        BRFrame inner = new BRFrame(getContext());
        m_vImage = new ImageView(getContext());
        m_labelError = CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, CHHeader.CTextError);
        m_labelError.setVisibility(View.GONE);
        m_labelError.setTypeLabelLen(0);
        m_btnExpand = new ImageBtn(getContext(), R.drawable.btn_normal, R.drawable.img_expand, this);
        int margin = CHSize.padding15;
        // Height 0 with weight 1 makes the image area fill whatever the top and bottom bars leave;
        // the error label overlays the image, and the expand button sits top-right.
        m_layoutBase.addView(inner, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, margin, margin, margin, margin));
        inner.addView(m_vImage, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        inner.addView(m_labelError, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        inner.addView(m_btnExpand, new FrameParam(0, 0, 0, 0, CHSize.RegistExpandSize, CHSize.RegistExpandSize, Gravity.RIGHT | Gravity.TOP));

        m_layoutBottom = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
        m_layoutBottom.setBackgroundDrawable(DrawUtil.getRectBorder(0, 0xFFAAAAAA, 1, 2));
        m_layoutBase.addView(m_layoutBottom, new LinearParam(LinearParam.MATCH_PARENT, CHSize.PicPopupBotHeight));
        m_btnSelect = CreateUtil.createButton(getContext(), R.drawable.btn_normal, CHStr.ID_SEL_PIC, this);
        m_btnTake = CreateUtil.createButton(getContext(), R.drawable.btn_normal, CHStr.ID_TAKE_PIC, this);

        // The three spacer views around the two buttons spread them evenly across the bottom bar.
        m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));
        m_layoutBottom.addView(m_btnSelect, new LinearParam(CHSize.PicPopupBtnWidth, CHSize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL));
        m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));
        m_layoutBottom.addView(m_btnTake, new LinearParam(CHSize.PicPopupBtnWidth, CHSize.RegistCtrlHeight, 0, Gravity.CENTER_VERTICAL));
        m_layoutBottom.addView(CreateUtil.createDummyView(getContext(), false, 1));

        // Added last, so it draws over the whole panel; initData hides it and the expand button
        // shows it.
        m_layoutZoom = new BRFrame(getContext());
        addView(m_layoutZoom, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
        m_layoutZoom.setBackgroundColor(0xFF222222);

        m_vZoomImageView = new ZoomImageView(getContext());
        m_layoutZoom.addView(m_vZoomImageView, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
    }



    /**
     * Back first leaves the zoom view and drops its bitmap; only when zoom is already hidden does
     * it close the popup.
     */
    public void eventBackKey() {
        if (m_layoutZoom.getVisibility() == View.VISIBLE) {
            m_layoutZoom.setVisibility(View.GONE);
            m_vZoomImageView.setImageBitmap(null);
        } else {
            close();
        }
    }

    /**
     * Asks before replacing an existing image. The popup is built once, but its listener is set
     * again on every call so the OK branch uses this call's isTake.
     */
    private void showChangePopup(final boolean isTake) {
        if (m_popupMSG == null) {
            m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
            m_popupMSG.setText(CHStr.get(522));
        }

        m_popupMSG.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup _view, int _idReturn) {
                if (_idReturn == BRPopup.RETURN_OK) {
                    startActivity(isTake);
                }
                return true;
            }
        });

        m_popupMSG.show();
    }

    private void showInfoPopup() {
        BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
        popup.setText(CHStr.get(519));
        popup.show();
    }

    /**
     * initData runs first so nothing from the last record stays on screen. A passed bitmap wins
     * over the path; otherwise .gyf paths load through ReceiptCtrl and others through getBitmap. A
     * load failure shows the error with the path. With no usable path (null, empty or
     * "BLACK_NULL") and b null, the panel opens empty with no error text.
     */
    public void show(RegistData rData, Activity activity, boolean isNew, Bitmap b) {

        m_rData = rData;
        m_activity = activity;
        m_isNew = isNew;

        Bitmap bit = null;
        initData();
        if (rData.imgPath != null && rData.imgPath.length() > 0 && !rData.imgPath.equals("BLACK_NULL")) {
            if (b != null) bit = b;
            else {
                if (rData.imgPath.contains(JPEG_FILE_SUFFIX_NEW)) {
                    bit = ReceiptCtrl.loadImage(m_rData.imgPath, false);
                } else {
                    bit = getBitmap(rData.imgPath);
                }
            }

            if (bit != null) setImageFile(bit, rData.imgPath);
            else setErrorLabel(null, rData.imgPath);
        } else {
            if (b != null) bit = b;

            if (bit != null) setImageFile(bit, "");
        }

        setVisibility(View.VISIBLE);
    }

    /**
     * Resets every view to the empty state; m_bitmap is left as is and is replaced only by
     * setImageFile or setErrorLabel.
     */
    private void initData() {
        m_btnExpand.setVisibility(View.GONE);
        m_layoutZoom.setVisibility(View.GONE);
        m_vZoomImageView.setImageBitmap(null);
        m_labelError.setVisibility(View.GONE);
        m_labelError.setText("");
        m_vImage.setImageBitmap(null);
    }

    /**
     * Both branches use the same second-resolution timestamp and differ only in the prefix,
     * "receipt_" or "moneybook_"; isTemp adds "tm". Two calls in the same second give the same
     * name.
     */
    public static String getImageName(boolean isTemp) {

        DateFormat dateFormat;
        String name = "";

        if (CHHeader.isJoinMoney == 0) {
            dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String date = dateFormat.format(System.currentTimeMillis());
            name = "receipt_" + date;
        } else {
            dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String date = dateFormat.format(System.currentTimeMillis());
            name = "moneybook_" + date;
        }

        if (isTemp) name += "tm";
        return name;
    }

    /**
     * A null bitmap is routed to the error state, so m_bitmap and the expand button always agree
     * with what is shown.
     */
    private void setImageFile(Bitmap bitmap, String path) {
        if (bitmap == null) setErrorLabel(null, path);
        else {
            m_btnExpand.setVisibility(View.VISIBLE);
            m_labelError.setVisibility(View.GONE);
            m_labelError.setText("");
            m_vImage.setImageBitmap(bitmap);
            m_bitmap = bitmap;
        }
    }

    /**
     * isJoinMoney 1 uses rcptmng/temp, any other value uses rcptimg. The KitKat fallback mkdir
     * creates only the last level, and an IOException is only printed. Returns the folder.
     */
    private File checkFolder(){
        File dir;

        if(CHHeader.isJoinMoney == 1){
            dir = new File(CHHeader.DEF_PATH + "/moneybook/rcptmng/temp/");
        }else{
            dir = new File(CHHeader.DEF_PATH + "/moneybook/rcptimg/");
        }

        if (!dir.exists()) {
            if(App.gIsKitkat){
                try {
                    // A false return from the KitKat helper falls back to a plain mkdir.
                    boolean ret = CHDataCtrl.getInstance().mkdirForKitKat(dir);
                    if(ret == false){
                        dir.mkdir();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                dir.mkdirs();
            }
        }
        return dir;
    }



    /**
     * Deletes the camera output file itself, not a folder; it runs after the photo is decoded, so
     * the bitmap already sits in memory.
     */
    private void removeTempFolder() {

        if(App.gIsKitkat){
            try {
                    CHDataCtrl.getInstance().removeFileForKitKat(m_TakePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            CHDataCtrl.getInstance().removeFile(m_TakePath);
        }
    }

    /**
     * Clears m_bitmap, so a later Save shows the "nothing to save" message. Every call in this
     * file passes a null msg. Without a path it shows string 520; with one it shows 521 plus a
     * path line, Korean when language index is 0 and English otherwise.
     */
    private void setErrorLabel(String msg, String path) {
        m_labelError.setVisibility(View.VISIBLE);
        m_vImage.setImageBitmap(null);
        m_btnExpand.setVisibility(View.GONE);
        m_bitmap = null;
        if (msg == null) {
            String text = CHStr.get(520);
            if (path != null && path.length() > 0) {
                text = CHStr.get(521);
                if(App.gIndexLanguge == 0) {
                    text += "\n 경로 : " + path;
                }else{
                    text += "\n Path : " + path;
                }
            }

            m_labelError.setText(text);

        } else{
            m_labelError.setText(msg);
        }
    }

    /**
     * Hides the popup but keeps m_bitmap; clear() drops it.
     */
    public void close() {
        setVisibility(View.GONE);
        m_vImage.setBackground(null);
    }

    public void clear() {
        m_bitmap = null;
    }

    /**
     * 효율적인 이미지 로딩을 위해, 적당한 사이즈로 리샘플된 이미지를 리턴
     * @param path 이미지 패스. 로컬 패스에 있다고 가정한다.
     * @return 결과로 넘어온 이미지
     */
    public static Bitmap getBitmapForSize(String path) {
        Bitmap bitmap = null;

        try {
            // Get the dimensions of the bitmap
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight without allocating pixels.
            bmpFactoryOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bmpFactoryOptions);

            int photoHeight = bmpFactoryOptions.outHeight;
            int photoWidth = bmpFactoryOptions.outWidth;

            // The shorter side picks the sample size. Example: a 3024x4032 photo has a shorter
            // side of 3024, which is over 2400, so inSampleSize is 3 and the decode is about
            // 1008x1344.
            int photo = photoHeight;
            if(photoWidth < photoHeight){
                photo = photoWidth;
            }

            // Determine how much to scale down the image
            bmpFactoryOptions.inJustDecodeBounds = false;
            bmpFactoryOptions.inSampleSize = 1;

            if (photo > 3400) {
                bmpFactoryOptions.inSampleSize = 4;
            } else if (photo > 2400) {
                bmpFactoryOptions.inSampleSize = 3;
            } else if (photo > 1800) {
                bmpFactoryOptions.inSampleSize = 2;
            }

            // Decode the image file into a Bitmap
            bitmap = BitmapFactory.decodeFile(path, bmpFactoryOptions);
        } catch (Exception e) {
        }

        return bitmap;
    }

    public static Bitmap getBitmap(String path){

        Bitmap bmp;
        if (path != null && path.length() > 0) {
            // If EXIF cannot be read, exif stays null and the image is returned unrotated.
            ExifInterface exif = null;

            try {
                exif = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
            }

            bmp = getBitmapForSize(path);

            if(exif != null && bmp != null) {
                int ori = BRUtil.parseInteger(exif.getAttribute(ExifInterface.TAG_ORIENTATION));

                // EXIF 6 is rotated 90 degrees and 8 is rotated 270; any other value keeps the
                // decoded orientation. Example: a 1333x1000 sample tagged 6 becomes 1000x1333.
                if(ori == 6 || ori == 8) {
                    Matrix matrix = new Matrix();
                    int px = bmp.getWidth();
                    int py = bmp.getHeight();

                    if(ori == 6) {
                        matrix.postRotate(90f, px, py);
                    }else {
                        matrix.postRotate(270f, px, py);
                    }
                    // createBitmap applies the matrix and returns a new bitmap sized to the
                    // rotated bounds.
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                }

            }
        }else
            bmp = null;

        return bmp;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the current image stays.
        if (resultCode == Activity.RESULT_OK) {
            // The camera wrote to m_TakePath; the file is decoded, then deleted whether or not
            // decoding worked.
            if(requestCode == REQ_CODE_TAKE) {
                Bitmap bitmap = getBitmap(m_TakePath);
                if (bitmap != null) {
                    setImageFile(bitmap, m_TakePath);
                } else {
                    setErrorLabel(null, m_TakePath);
                }
                removeTempFolder();
            } else if(requestCode == REQ_CODE_SELECT && data != null) {
                // The gallery returns a content URI, and its MediaStore DATA column gives the file
                // path for getBitmap. m_activity comes from show().
                Uri imgURI = data.getData();
                String[] column = {MediaStore.Images.Media.DATA};

                Cursor imgCursor = m_activity.getContentResolver().query(imgURI, column, null, null, null);
                imgCursor.moveToFirst();
                int colIndex = imgCursor.getColumnIndex(column[0]);
                final String imgPath = imgCursor.getString(colIndex);
                imgCursor.close();

                Bitmap bitmap = getBitmap(imgPath);

                if(bitmap != null) {
                    setImageFile(bitmap, imgPath);
                } else {
                    setErrorLabel(null, imgPath);
                }
            }
        }
    }


    /**
     * True when at least one activity can handle a plain intent with this action.
     */
    public boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private File createImageTempFile() throws IOException {

        File folder = checkFolder();

        // createTempFile adds generated characters between the name and ".jpg", so each capture
        // gets a new file in the folder from checkFolder.
        File image = File.createTempFile(getImageName(true), JPEG_FILE_SUFFIX, folder);
        m_TakePath = image.getAbsolutePath();
        return image;
    }

    private void startActivity(boolean isTake) {

        if (isTake) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isIntentAvailable(getContext(), MediaStore.ACTION_IMAGE_CAPTURE)) {
                try {

                    File f = createImageTempFile();
                    m_TakePath = f.getAbsolutePath();
                    if(Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(getContext(),"com.jaldalor.chouse.fileprovider", f);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }else {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                    }

                    m_activity.startActivityForResult(takePictureIntent, REQ_CODE_TAKE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            m_activity.startActivityForResult(in, REQ_CODE_SELECT);
        }
    }

    /**
     * A real existing image, meaning not empty and not "BLACK_NULL", asks for confirmation before
     * Select or Take replaces it; otherwise the picker or camera opens at once.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(m_btnSelect)) {
            if(m_rData.imgPath != null && m_rData.imgPath.length()>0 && !m_rData.imgPath.equals("BLACK_NULL"))  showChangePopup(false);
            else startActivity(false);
        } else if (v.equals(m_btnTake)) {
            if(m_rData.imgPath != null && m_rData.imgPath.length()>0 && !m_rData.imgPath.equals("BLACK_NULL")) showChangePopup(true);
            else startActivity(true);
        } else if (v.equals(m_btnInfo)) {
            showInfoPopup();
        }
    }

    @Override
    public void onBtnClick(View v) {

        if (v.equals(m_btnSave)) {
            if (m_bitmap != null) {
                // Only a relative target path is built; the listener gets the bitmap and must
                // write it. Shared-book mode uses rcptmng and all other modes rcptimg.
                String path = "/moneybook/rcptimg/" + getImageName(false)+JPEG_FILE_SUFFIX_NEW;
                if(CHHeader.isJoinMoney == 1){ //공동가계부의 경우
                    path = "/moneybook/rcptmng/" + getImageName(false)+JPEG_FILE_SUFFIX_NEW;
                }
                m_listener.onClosePicturePopup(m_rData.index,  path, true, m_isNew, m_bitmap);
            } else  { //없어~
                BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
                popup.setText(CHStr.get(556));
                popup.show();
            }
        } else if (v.equals(m_btnCancel)) {
            // Cancel reports index -1, a null path and isSave false; the listener closes the
            // popup.
            m_bitmap = null;
            m_listener.onClosePicturePopup(-1,  null, false, m_isNew, null);
        } else if (v.equals(m_btnExpand)) {
            // Expand shows the zoom layer only when an image is loaded.
            if (m_bitmap != null) {
                m_layoutZoom.setVisibility(View.VISIBLE);
                m_vZoomImageView.setImageBitmap(m_bitmap);
            }
        }
    }

    /**
     * In this file only onClosePicturePopup is called, from Save and Cancel; onShowImageView is
     * never called here.
     */
    public interface OnPicturePopupListener {
        void onClosePicturePopup(int index, String path, boolean isSave, boolean isNew, Bitmap bitmap);
        void onShowImageView(String path);
    }
}
