#!/usr/bin/env python3
# Stand-in for the servers of the NiloyHero customer app (com.oblanor.niloyhero): the app's backend
# API (/api/..., called through Retrofit), the vehicle tracker service (/tracker/...) and the
# assistant chat service (/chat_service). All state is kept in memory, seeded from stubs/data.json
# at start-up; nothing is written back, so a restart brings the seed data back.
# Run: python3 stubs/server.py [port]      (listens on 127.0.0.1, port 8080 by default)
import datetime, hashlib, itertools, json, os, random, re, secrets, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DB = json.load(f)
for k in ("bookings", "services", "issues", "inquiries", "sessions", "subscriptions"):
    DB.setdefault(k, [])
LOCK = threading.Lock()           # one request at a time touches the state
OTPS, TOKENS = {}, set()          # mobile -> last OTP sent; tracker tokens handed out
SLOT_IDS, SLOTS = {}, {}          # (centre id, date, start) -> slot id; slot id -> slot
OTP_IDS = itertools.count(1)
TABS = ["Enquiry", "Sales", "Service", "Parts"]           # IssueRequest.Tab 0-3
NOTE_CATS = {"Service": 1, "Online Booking": 2, "Complain Notification": 3}
DHAKA = datetime.timezone(datetime.timedelta(hours=6))  # track times in data.json are Dhaka local time
PORT = int(sys.argv[1]) if __name__ == "__main__" and len(sys.argv) > 1 else 8080

# JSON keys of the app's model classes (app/model); replies carry only these keys.
KEYS = {k: v.split() for k, v in {
    "UserProfile": "Id UserName Password RegistrationId CustCode IsActive Name MobileNumber Email Address DistrictId NID Msg Status",
    "AddCustomerResponse": "Id Name UserName MobileNumber Status Msg",
    "CustomerInfo": "Status Name Email MobileNumber Address",
    "BikeItem": "Id Name CustCode ModelName VariantName EngineNo FrameNo MobileNo Showroom RegistrationNo DeviceId DealerName",
    "Notice": "Id Title Description IsActive UserType DisplaySl ImageUrl",
    "Slide": "Id Name Title Description IsActive ImageUrl IsSelected",
    "ProductModel": "ProductId ModelId VariantId Name Code Model Brand ImageUrl Price RegistrationFee MinimumDp ServiceCharge",
    "SpecItem": "Category Name Value",
    "District": "DistID DistName RegionID DivisionID",
    "Dealer": "Id DealerName DealerCode Address PostOffice PoliceStation DistrictName MobileNumber Latitude Longitude Distance",
    "Thana": "Id ThanaName DistrictId",
    "BayScheduleSlot": "Id Date StartTime EndTime",
    "IssueItem": "Comments IssueDate IssueType Status Description",
    "LoanOrder": "CustCode OrderNo ModelName VariantName UnitPrice DownPayment LoanAmount EMI EMICollection OutStanding OrderQty NoOfEmi",
    "EmiReceipt": "EmiNo TransactionDate InsNo EmiRcvAmount",
    "Notification": "Id UserId Title Details NotificationCategoryId NotificationSourceId IsRead Msg Status EntryDate",
    "DeviceSession": "Id UserId Token DeviceId DeviceName Status EntryDate Msg",
    "BikeBooking": "Id CustomerName MobileNumber ModelId ModelName ShowroomId ShowroomName DistrictId DistrictName RegularPrice "
                   "CashBackAmount OfferPrice VariantId Address Notes BeforeDiscountPrice DiscountPrice Email BookingDate "
                   "BikeImageUrl BikeModelName UserId",
    "Enquiry": "Id Name PhoneNumber Email Remarks ModelId VariantId DownPayment MIAmount NoOfMonth ThanaId DistrictId "
               "ExpPurchaseDate AgeRange Occupation Gender",
    "ServiceSchedule": "Id Name MobileNumber ExpectedServiceDate ServiceType DivisionId DistrictId ShowRoomId EntryDate ModelName "
                       "ModelId Status Msg DistrictName ShowroomName DivisionName UserId ScheduleId CustCode StartTime EndTime",
}.items()}


class Bad(Exception):
    """A request the server refuses with HTTP 400 and {"Msg": ...}."""


def pick(d, model):
    return {k: d[k] for k in KEYS[model] if k in d}


def now(fmt="%Y-%m-%d %H:%M:%S"):
    return datetime.datetime.now().strftime(fmt)


def new_id(items):
    return max((x.get("Id") or 0 for x in items), default=0) + 1


def num(v, what):
    try:
        return int(str(v).strip())
    except (TypeError, ValueError):
        raise Bad("%s must be a whole number, got %r." % (what, v))


def body_obj(b):
    if not isinstance(b, dict):
        raise Bad("A JSON object body is expected.")
    return b


def url(req, path):  # seed image paths are relative; point them at this server
    return "http://%s%s" % (req.headers.get("Host") or "127.0.0.1:%d" % PORT, path) if path.startswith("/") else path


# ---- users, customers and bikes -------------------------------------------------------------
def user(key):
    """The user a screen means: the app sends the UserName, the Id, the mobile or the customer code."""
    key = str(key or "").strip()
    for field in ("UserName", "Id", "MobileNumber", "CustCode"):
        for u in DB["users"]:
            if key and str(u.get(field) or "") == key:
                return u


def user_keys(key):  # every value that identifies the same user in stored records
    u, key = user(key), str(key or "").strip()
    return ({key} if key else set()) | ({str(u["Id"]), u["UserName"]} if u else set())


def customer(code):  # by customer code or by the frame number of one of its bikes
    code = str(code or "").strip().upper()
    for c in DB["customers"]:
        if code and (c["CustCode"].upper() == code or any(b["FrameNo"].upper() == code for b in c["Bikes"])):
            return c


def bikes_of(u):
    # Name tells the bikes apart in the app's bike drop-downs (shown as Name-CustCode)
    return [dict(b, Name=b["ModelName"], CustCode=c["CustCode"], MobileNo=c["MobileNumber"])
            for c in DB["customers"] if u and c["CustCode"] in u.get("Customers", []) for b in c["Bikes"]]


def all_bikes():
    return [dict(b, CustCode=c["CustCode"]) for c in DB["customers"] for b in c["Bikes"]]


def notify(u, title, details):  # the app picks the icon by title: Service, Online Booking, Complain Notification
    if u:
        DB["notifications"].append({"Id": new_id(DB["notifications"]), "UserId": u["Id"], "Title": title, "Details": details,
                                    "NotificationCategoryId": NOTE_CATS.get(title, 4), "NotificationSourceId": 1,
                                    "IsRead": False, "EntryDate": now()})


def login(q, b, req):
    name, pw = q.get("userName", "").strip(), q.get("password", "")
    u = next((u for u in DB["users"] if name and name in (u["UserName"], u.get("MobileNumber")) and u["Password"] == pw), None)
    if not u:
        return {"Id": 0, "Status": "Failed", "Msg": "Invalid user id or password."}
    return pick(dict(u, Status="Success", Msg="Login successful."), "UserProfile")


def send_otp(q, b, req, reset=False):
    mobile = q.get("mobile", "").strip()
    u = next((u for u in DB["users"] if mobile and mobile in (u.get("MobileNumber"), u["UserName"])), None)
    if not re.fullmatch(r"\+?\d{6,15}", mobile) or (reset and not u):
        return {"Id": 0, "ToMobileNumber": mobile, "Status": "Failed"}
    OTPS[mobile] = random.randint(1000, 9999)
    print("SMS to %s: your NiloyHero OTP is %d" % (mobile, OTPS[mobile]), file=sys.stderr)  # the SMS this stands in for
    return {"Id": next(OTP_IDS), "ToMobileNumber": mobile, "OTP": OTPS[mobile], "IsVarified": False, "EntryDate": now(),
            "Name": q.get("name") or (u or {}).get("Name", ""), "Status": "Success"}


def verify_otp(q, b, req):
    mobile, otp = q.get("mobile", "").strip(), q.get("otp", "").strip()
    if mobile not in OTPS or str(OTPS[mobile]) != otp:
        return 400, {"ToMobileNumber": mobile, "IsVarified": False, "Status": "Failed", "Msg": "Wrong or expired OTP."}  # error body
    return {"Id": 0, "ToMobileNumber": mobile, "OTP": OTPS.pop(mobile), "IsVarified": True, "EntryDate": now(), "Status": "Success"}


def sign_up(q, b, req):  # signUp (AddCustomerResponse body) and insertUser (UserInfo body)
    b = body_obj(b)
    name = str(b.get("UserName") or b.get("Username") or "").strip()
    if not name or not str(b.get("Password") or ""):
        return {"Id": 0, "Status": "Failed", "Msg": "UserName and Password are required."}
    if any(u["UserName"].lower() == name.lower() for u in DB["users"]):
        return {"Id": 0, "Status": "Failed", "Msg": "The user name %s is already taken." % name}
    u = {"Id": new_id(DB["users"]), "UserName": name, "Password": str(b["Password"]), "RegistrationId": 0, "CustCode": name,
         "IsActive": True, "Name": b.get("Name") or "", "MobileNumber": b.get("MobileNumber") or "", "Email": b.get("Email") or "",
         "Address": "", "DistrictId": 0, "NID": "", "Customers": []}
    DB["users"].append(u)
    return pick(dict(u, Status="Success", Msg="Registration successful."), "AddCustomerResponse")


def reset_password(q, b, req):
    mobile, pw = q.get("mobile", "").strip(), q.get("password", "")
    u = next((u for u in DB["users"] if mobile and mobile in (u.get("MobileNumber"), u["UserName"])), None)
    if not u or not pw:
        return {"Status": "Failed"}
    u["Password"] = pw
    return {"Status": "Success"}


def customer_info(q, b, req):
    c = customer(q.get("code"))
    return pick(dict(c, Status="Success"), "CustomerInfo") if c else {"Status": "Failed"}


def add_customer(q, b, req):
    u, c = user(q.get("userName")), customer(q.get("custCode"))
    if not u or not c:
        return {"Id": 0, "Status": "Failed", "Msg": "Unknown user." if not u else "No customer with code or frame number %s." % q.get("custCode", "")}
    if c["CustCode"] not in u["Customers"]:
        u["Customers"].append(c["CustCode"])
        notify(u, "Bike Added", "%d bike(s) of customer %s added to your account." % (len(c["Bikes"]), c["CustCode"]))
    return pick(dict(u, Status="Success", Msg="Customer %s linked to %s." % (c["CustCode"], u["UserName"])), "AddCustomerResponse")


def bike_list(q, b, req):
    return [pick(x, "BikeItem") for x in bikes_of(user(q.get("customerCode")))]


def user_profile(q, b, req):
    u = user(q.get("userName"))
    if not u:
        return {"Id": 0, "Status": "Failed", "Msg": "No user %s." % q.get("userName", "")}
    return pick(dict(u, Status="Success", Msg=""), "UserProfile")


# ---- menus, devices, interests ---------------------------------------------------------------
def menus(q, b, req):
    return [pick(dict(m, ImageUrl=url(req, m["ImageUrl"])), "Notice") for m in sorted(DB["menus"], key=lambda m: (m["UserType"], m["DisplaySl"]))]


def save_token(q, b, req):
    b = body_obj(b)  # a device without a push token yet sends none; it is kept as a session all the same
    old = next((s for s in DB["sessions"] if s.get("UserId") == b.get("UserId")), None)
    s = pick(dict(b, Id=old["Id"] if old else new_id(DB["sessions"]), Status=True, Msg="Saved"), "DeviceSession")
    DB["sessions"] = [x for x in DB["sessions"] if x is not old] + [s]
    return s


def interests(q, b, req):
    return [pick(dict(s, ImageUrl=url(req, s["ImageUrl"]), IsSelected=False), "Slide") for s in DB["interests"]]


def save_interests(q, b, req):
    if not isinstance(b, list) or not all(isinstance(x, dict) for x in b):
        raise Bad("A JSON list of interest subscriptions is expected.")
    known = {s["Id"] for s in DB["interests"]}
    for x in b:
        if x.get("InterestCatId") not in known:
            return {"Status": "Failed"}
    for x in b:
        DB["subscriptions"].append(dict(x, Id=new_id(DB["subscriptions"])))
    return {"Status": "Success"}


# ---- models, products, places ----------------------------------------------------------------
def models(q, b, req):
    return [pick(dict(m, ImageUrl=url(req, m["ImageUrl"])), "ProductModel") for m in DB["models"]]


def products(q, b, req):  # a product takes its price and pictures from its bike model
    ms = {m["ModelId"]: m for m in DB["models"]}
    return [pick(dict(ms.get(p.get("ModelId"), {}), **p, ImageUrl=url(req, ms.get(p.get("ModelId"), {}).get("ImageUrl", "/img/product.png"))),
                 "ProductModel") for p in DB["products"]]


def product_details(q, b, req):
    pid = num(q.get("productId"), "productId")
    p = next((p for p in DB["products"] if p["ProductId"] == pid), {"Specs": []})
    return [{"Category": c, "Name": n, "Value": v} for c, n, v in p["Specs"]]


def districts(q, b, req):
    return [pick(d, "District") for d in DB["districts"]]


def dealers(kind):
    names = {d["DistID"]: d["DistName"] for d in DB["districts"]}
    return lambda q, b, req: [pick(dict(d, DistrictName=names.get(d["DistrictId"], "")), "Dealer")
                              for d in DB[kind] if d["DistrictId"] == q.get("districtId", "").strip()]


def thanas(q, b, req):
    return [pick(t, "Thana") for t in DB["thanas"] if str(t["DistrictId"]) == q.get("districtId", "").strip()]


def model_of(model_id, variant_id=None):
    ms = [m for m in DB["models"] if m["ModelId"] == model_id]
    return next((m for m in ms if variant_id in (None, m["VariantId"])), ms[0] if ms else None)


# ---- online booking --------------------------------------------------------------------------
def booking_summary(q, b, req):
    m = model_of(num(q.get("modelId"), "modelId"), num(q.get("variantId"), "variantId"))
    if not m:
        return 404, {"Msg": "No model %s." % q.get("modelId")}
    return {"ModelId": m["ModelId"], "VariantId": m["VariantId"], "ModelName": m["Name"], "BikeModelName": m["Name"],
            "RegularPrice": m["Price"], "BeforeDiscountPrice": m["Price"], "DiscountPrice": m["Discount"],
            "CashBackAmount": m["Discount"], "OfferPrice": m["Price"] - m["Discount"]}


def save_booking(q, b, req):
    b = body_obj(b)
    m = model_of(b.get("ModelId"), b.get("VariantId"))
    room = next((d for d in DB["showrooms"] if d["Id"] == b.get("ShowroomId")), None)
    if not m or not room:
        raise Bad("Unknown model %s." % b.get("ModelId") if not m else "Unknown showroom %s." % b.get("ShowroomId"))
    dist = next((d for d in DB["districts"] if d["DistID"] == room["DistrictId"]), {})
    bk = dict(b, Id=new_id(DB["bookings"]), BookingDate=now("%Y-%m-%d"), ModelName=m["Name"], BikeModelName=m["Name"],
              ShowroomName=room["DealerName"], DistrictId=int(room["DistrictId"]), DistrictName=dist.get("DistName", ""),
              UserId=str(b.get("UserId") or ""), BikeImageUrl=0)
    for k, v in (("BeforeDiscountPrice", m["Price"]), ("DiscountPrice", m["Discount"]), ("OfferPrice", m["Price"] - m["Discount"])):
        bk[k] = bk.get(k) or v
    bk["RegularPrice"], bk["CashBackAmount"] = bk["BeforeDiscountPrice"], bk["DiscountPrice"]
    bk = pick(bk, "BikeBooking")
    DB["bookings"].append(bk)
    notify(user(bk["UserId"]), "Online Booking", "Your booking #%d of a %s at %s is received." % (bk["Id"], m["Name"], room["DealerName"]))
    return bk


def booking_list(q, b, req):
    keys = user_keys(q.get("userId"))
    return [x for x in DB["bookings"] if str(x.get("UserId")) in keys]


# ---- service booking -------------------------------------------------------------------------
def taken(slot_id):
    return any(s["ScheduleId"] == slot_id for s in DB["services"])


def bay_schedule(q, b, req):
    centre = next((c for c in DB["centers"] if str(c["Id"]) == q.get("centerId", "").strip()), None)
    date = q.get("date", "").strip() or now("%Y-%m-%d")
    try:  # the app's date picker writes the date unpadded (2026-1-5), the first text is padded
        date = datetime.datetime.strptime(date, "%Y-%m-%d").date().isoformat()
    except ValueError:
        raise Bad("date must be yyyy-MM-dd.")
    out = []
    for span in (centre or {}).get("Slots", []):
        start, end = span.split("-")
        sid = SLOT_IDS.setdefault((centre["Id"], date, start), len(SLOT_IDS) + 1)
        SLOTS[sid] = {"Id": sid, "Date": date, "StartTime": start, "EndTime": end, "Centre": centre}
        if not taken(sid):
            out.append(pick(SLOTS[sid], "BayScheduleSlot"))
    return out


def add_service(q, b, req):
    b = body_obj(b)
    slot = SLOTS.get(b.get("ScheduleId"))
    if not slot or taken(slot["Id"]):
        return {"Status": "Failed", "Msg": "This schedule is already booked." if slot else "Unknown schedule %s." % b.get("ScheduleId")}
    c = slot["Centre"]
    dist = next((d for d in DB["districts"] if d["DistID"] == c["DistrictId"]), {})
    bike = next((x for x in all_bikes() if x["Id"] == b.get("ModelId")), {})
    s = {"Id": new_id(DB["services"]), "Name": b.get("Name") or "", "MobileNumber": b.get("MobileNumber") or "",
         "ExpectedServiceDate": slot["Date"], "ServiceType": b.get("ServiceType") or "Regular", "EntryDate": now(),
         "ModelId": b.get("ModelId"), "ModelName": bike.get("ModelName", ""), "DivisionId": dist.get("DivisionID"),
         "DistrictId": int(c["DistrictId"]), "DistrictName": dist.get("DistName", ""), "ShowRoomId": c["Id"],
         "ShowroomName": c["DealerName"], "UserId": b.get("UserId"), "ScheduleId": slot["Id"], "CustCode": bike.get("CustCode") or b.get("CustCode") or "",
         "StartTime": slot["StartTime"], "EndTime": slot["EndTime"], "Status": "Success"}
    s["Msg"] = "%s service booked at %s on %s, %s-%s." % (s["ServiceType"], c["DealerName"], slot["Date"], slot["StartTime"], slot["EndTime"])
    DB["services"].append(s)
    notify(user(b.get("UserId")), "Service", s["Msg"])
    return s


def service_list(q, b, req):
    keys = user_keys(q.get("userName"))
    return [pick(s, "ServiceSchedule") for s in DB["services"] if str(s.get("UserId")) in keys]


# ---- issues, inquiries, statements, notifications --------------------------------------------
def save_issue(q, b, req):
    b = body_obj(b)
    tab = num(b.get("Tab", 0), "Tab")
    if not 0 <= tab < len(TABS):
        raise Bad("Tab must be 0-3.")
    bike = next((x for x in all_bikes() if x["Id"] == b.get("BikeId")), {})
    comment = str(b.get("Comment") or "").strip()
    if not comment:  # the screen sends an empty comment as it is; the server refuses it
        raise Bad("Comment is required.")
    it = {"Id": new_id(DB["issues"]), "Comments": comment, "IssueDate": now("%Y-%m-%d"), "IssueType": TABS[tab], "Status": "Open",
          "Description": "%s issue about %s: %s" % (TABS[tab], bike.get("ModelName", "bike %s" % b.get("BikeId")), comment),
          "UserId": str(b.get("UserId") or ""), "BikeId": b.get("BikeId")}
    DB["issues"].append(it)
    notify(user(it["UserId"]), "Complain Notification", "Your %s issue #%d is registered." % (TABS[tab].lower(), it["Id"]))
    return pick(it, "IssueItem")


def issue_list(q, b, req):
    keys = user_keys(q.get("userName"))
    return [pick(i, "IssueItem") for i in DB["issues"] if i["UserId"] in keys]


def save_inquiry(q, b, req):
    e = pick(dict(body_obj(b), Id=new_id(DB["inquiries"])), "Enquiry")
    DB["inquiries"].append(e)
    return e


def cust_codes(code):  # a customer code, or a user whose linked customers are meant
    u = user(code)
    return {str(code or "").strip().upper()} | {c.upper() for c in (u or {}).get("Customers", [])}


def orders(q, b, req):
    return [pick(o, "LoanOrder") for o in DB["orders"] if o["CustCode"].upper() in cust_codes(q.get("custCode"))]


def party_statement(q, b, req):
    return [pick(r, "EmiReceipt") for r in DB["receipts"] if r["CustCode"].upper() in cust_codes(q.get("custCode"))]


def notifications(q, b, req):
    keys = user_keys(q.get("userName"))
    return [pick(n, "Notification") for n in sorted(DB["notifications"], key=lambda n: -n["Id"]) if str(n["UserId"]) in keys]


# ---- tracker ---------------------------------------------------------------------------------
def epoch_ms(t):
    return int(datetime.datetime.strptime(t, "%Y-%m-%d %H:%M:%S").replace(tzinfo=DHAKA).timestamp() * 1000)


def tracker_login(q, b, req):
    b = body_obj(b)
    if b.get("username") != DB["tracker"]["username"] or b.get("password") != DB["tracker"]["password"]:
        return {"code": 1}
    token = secrets.token_hex(16)
    TOKENS.add(token)
    return {"code": 0, "token": token, "devicename": b["username"]}


def device_name(dev):
    bike = next((x for x in all_bikes() if x["DeviceId"] == dev), {})
    return "%s %s" % (bike.get("ModelName", ""), bike.get("RegistrationNo", dev))


def last_position(q, b, req):
    ids = body_obj(b).get("deviceids")
    dev = str(ids[0] if isinstance(ids, list) and ids else q.get("deviceid", ""))
    track = DB["tracks"].get(dev)
    if not track:
        return {"status": 1, "records": []}
    t, lat, lon, speed = max(track)
    return {"status": 0, "records": [{"deviceid": dev, "callat": lat, "callon": lon, "devicetime": epoch_ms(t),
                                      "updatetime": epoch_ms(t), "speed": speed, "moving": int(speed > 0), "status": 0}]}


def track_records(q, b, req):
    if q.get("token") not in TOKENS:
        return {"status": 1}
    b = body_obj(b)
    try:
        begin, end = (datetime.datetime.strptime(str(b.get(k)), "%Y-%m-%d %H:%M:%S") for k in ("begintime", "endtime"))
    except ValueError:
        raise Bad("begintime and endtime must be yyyy-MM-dd HH:mm:ss.")
    dev = str(b.get("deviceid") or "")
    points = [p for p in sorted(DB["tracks"].get(dev, [])) if begin <= datetime.datetime.strptime(p[0], "%Y-%m-%d %H:%M:%S") <= end]
    return {"status": 0, "records": [{"latitude": lat, "longitude": lon, "devicename": device_name(dev)} for t, lat, lon, speed in points]}


# ---- assistant chat --------------------------------------------------------------------------
def chat(q, b, req):
    text = q.get("text", "").strip()
    low = text.lower()
    words = set(re.findall(r"[a-z]+", low))
    if not text:
        return {"text": ""}
    if "model" in low or "price" in low:
        return {"text": "Here are our models and prices:", "models": {"type": "ddl", "data": [
            {"Name": m["Name"], "ModelName": "%s (%s)" % (m["Name"], m["Model"]), "UnitPrice": m["Price"], "DiscountAmount": m["Discount"],
             "DownPayment": m["DownPayment"]} for m in DB["models"]]}}
    hits = [d for d in DB["districts"] if d["DistName"].lower() in low]
    if hits or words & {"showroom", "showrooms", "dealer", "dealers"}:
        reply = {}
        for d in hits or DB["districts"]:
            rooms = [r for r in DB["showrooms"] if r["DistrictId"] == d["DistID"]]
            reply["text%s" % d["DistID"]] = "Showrooms in %s:<br>%s" % (d["DistName"], "<br>".join(
                "%s, %s (%s)" % (r["DealerName"], r["Address"], r["MobileNumber"]) for r in rooms) or "none yet")
        return reply
    if words & {"hi", "hello", "hey", "salam", "assalamualaikum", "morning", "evening"}:
        return {"text": "Hello! I am the NiloyHero Assistant. How can I help you today?"}
    return {"text": "Sorry, I did not understand that. I can tell you about our bike models and prices, and about our "
                    "showrooms in %s." % ", ".join(d["DistName"] for d in DB["districts"])}


# ---- plumbing --------------------------------------------------------------------------------
def png(name, size=48):
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xFFFFFFFF)
    rows = (b"\0" + bytes((r, g, b)) * size) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


ROUTES = {"/api/" + k: v for k, v in {
    "login": login, "sendOtp": send_otp, "verifyOtp": verify_otp, "signUp": sign_up, "insertUser": sign_up,
    "sendPasswordResetOtp": lambda q, b, r: send_otp(q, b, r, reset=True), "resetPassword": reset_password,
    "addCustomer": add_customer, "getCustomerInfo": customer_info, "getBikeList": bike_list, "getMenus": menus,
    "saveNotificationToken": save_token, "getInterestAreas": interests, "saveInterestArea": save_interests,
    "getModels": models, "getDistricts": districts, "getShowrooms": dealers("showrooms"), "getServiceCenters": dealers("centers"),
    "getThanas": thanas, "getBookingSummary": booking_summary, "saveOnlineBooking": save_booking,
    "getOnlineBookingList": booking_list, "getBaySchedule": bay_schedule, "addServiceBooking": add_service,
    "getServiceBookingList": service_list, "saveIssue": save_issue, "getCmsComplainIssueByCustCode": issue_list,
    "saveInquiry": save_inquiry, "getProducts": products, "getProductDetails": product_details, "getOrderInfo": orders,
    "getPartyStatement": party_statement, "getNotifications": notifications, "getUserProfile": user_profile}.items()}
ROUTES.update({"/tracker/login": tracker_login, "/tracker/lastposition": last_position, "/tracker/records": track_records,
               "/chat_service": chat})


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, data, ctype="application/json; charset=utf-8"):
        if not isinstance(data, bytes):
            data = json.dumps(data, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def serve(self):
        parts = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        img = re.fullmatch(r"/img/([\w-]{1,64})\.png", parts.path)
        if img:
            return self.reply(200, png(img.group(1)), "image/png")
        fn = ROUTES.get(parts.path.rstrip("/"))
        if not fn:
            return self.reply(404, {"Msg": "No such endpoint: %s %s" % (self.command, parts.path)})
        try:
            body = json.loads(raw) if raw.strip() else None
            with LOCK:
                out = fn(q, body, self)
        except ValueError as e:  # also json.JSONDecodeError
            return self.reply(400, {"Msg": "Bad request: %s" % e})
        except Bad as e:
            return self.reply(400, {"Msg": str(e)})
        except Exception as e:  # a body of an unexpected shape, or a bug: say so instead of hanging up
            return self.reply(500, {"Msg": "Server error: %r" % e})
        status, out = out if isinstance(out, tuple) else (200, out)
        self.reply(status, out)

    do_GET = do_POST = do_PUT = do_DELETE = serve


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("NiloyHero stand-in server on http://127.0.0.1:%d/ (api, tracker, chat_service, img)" % PORT, file=sys.stderr)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
